/*
 * A text-to-speech volume screen with two seek bars. volumeSeekBar drives the alarm stream and
 * saves "ttsVolume"; ringSeekBar drives the music stream and saves "ttsEarphoneVolume". Releasing
 * a bar speaks a fixed test phrase through a shared TextToSpeech engine, with alarm or media usage
 * to match that bar. Both original stream volumes are recorded when the view is created. They are
 * written back on pause, destroy and close, and the engine is shut down on close and destroy. Back
 * handling registers a callback on API 33 and later and removes it in onDestroy.
 */
package app.settings

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import com.daltedex.reminderflex.R
import app.ui.binding.VolumeSettingsBindingImpl as FragmentSettingVolumettsBinding
import app.compat.dataBinding
import java.util.Locale

class SettingVolumeTtsFragment : Fragment() {

    private val binding: FragmentSettingVolumettsBinding by dataBinding()
    private val tag = "flextag SettingVolumettsFragment"

    private lateinit var audioManager: AudioManager
    /**
     * Alarm volume recorded when the view was created; it is written back in onPause, onDestroy
     * and closeFragment.
     */
    private var originalAlarmVolume: Int = 3
    /**
     * Music-stream volume recorded at the same time, and written back at the same points.
     */
    private var originalMediaVolume: Int = 3
    /**
     * Created in onViewCreated, used by speakTestPhrase, and shut down in both closeFragment and
     * onDestroy.
     */
    private var ttsEngine: TextToSpeech? = null
    /**
     * Kept so onDestroy can unregister the same instance.
     */
    private var backCallback: OnBackInvokedCallback? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_setting_volumetts, container, false)
    }

    /**
     * NOTE: 뷰 바인딩 메소드
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.lifecycleOwner = viewLifecycleOwner
        // Null when the fragment has no activity; the listeners then skip saving.
        val pref = activity?.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE)

        // NOTE: 상단 바 이미지 이벤트 클릭 리스너
        binding.iconImage.setOnClickListener {
            closeFragment()
        }

        // On API 33 and later the callback goes to the activity's dispatcher and needs the
        // explicit unregister in onDestroy. Otherwise it is bound to this fragment's lifecycle.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && this.isAdded) {
            backCallback = OnBackInvokedCallback {
                closeFragment()

            }
            requireActivity().onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                backCallback!!
            )
        } else {
            requireActivity().onBackPressedDispatcher.addCallback(this) {
                closeFragment()
            }
        }

        audioManager = requireActivity().getSystemService(Context.AUDIO_SERVICE) as AudioManager


        // NOTE: 원래 값 담아놓기(알람, 미디어)
        originalAlarmVolume = audioManager.getStreamVolume(AudioManager.STREAM_ALARM)
        // Recorded before any listener can change the streams, so the restore puts back the
        // volumes in effect on entry.
        originalMediaVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)

        // The initialization result is not used
        ttsEngine = TextToSpeech(activity) { }

        val volumeSeekBar: SeekBar = binding.volumeSeekBar
        // Despite its name, this bar controls the music stream and uses media audio for its test
        // phrase.
        val earphoneSeekBar: SeekBar = binding.ringSeekBar

        // NOTE: 시스템의 최대 볼륨 설정
        val maxAlarmVolume: Int = audioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM)
        volumeSeekBar.max = maxAlarmVolume
        val maxMediaVolume: Int = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        // Each bar's range equals its own stream's maximum, so progress is a direct volume index.
        earphoneSeekBar.max = maxMediaVolume

        // 9999 marks "nothing saved", and a null pref yields null; both take the default branch.
        val hasSavedMediaVolume = pref?.getInt("ttsVolume", 9999)
        val hasSavedRingVolume = pref?.getInt("ttsEarphoneVolume", 9999)
        // NOTE: 볼륨 최대 저장값 가져오기 (없을시 기본값으로 중간에 설정)
        if (hasSavedMediaVolume == 9999 || hasSavedMediaVolume == null) {
            // Integer half of the maximum, e.g. 15 gives 7. The listeners are attached later, so
            // setting progress here does not change any stream volume.
            volumeSeekBar.progress =
                (audioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM) / 2)
        } else {
            volumeSeekBar.progress = hasSavedMediaVolume
        }

        if (hasSavedRingVolume == 9999 || hasSavedRingVolume == null) {
            earphoneSeekBar.progress =
                (audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 2)
        } else {
            earphoneSeekBar.progress = hasSavedRingVolume
        }

        // NOTE: 볼륨 관리 시크바 이벤트 리스너
        volumeSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Each change sets the alarm stream and saves the level asynchronously.
            override fun onProgressChanged(arg0: SeekBar, i: Int, arg2: Boolean) {
                // set system volume
                audioManager.setStreamVolume(AudioManager.STREAM_ALARM, i, 0)

                if (pref != null) {
                    pref.edit()?.putInt("ttsVolume", i)?.apply()
                }
            }

            override fun onStartTrackingTouch(arg0: SeekBar) {
            }

            // 1 selects alarm usage, so the phrase plays at the new alarm volume.
            override fun onStopTrackingTouch(arg0: SeekBar) {
                speakTestPhrase(1)
            }
        })

        // NOTE: 볼륨 관리 시크바 이벤트 리스너
        earphoneSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Same as the alarm bar, but it writes the music stream and the "ttsEarphoneVolume"
            // key.
            override fun onProgressChanged(arg0: SeekBar, i: Int, arg2: Boolean) {
                // set system volume
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, i, 0)

                if (pref != null) {
                    pref.edit()?.putInt("ttsEarphoneVolume", i)?.apply()
                }
            }

            override fun onStartTrackingTouch(arg0: SeekBar) {
            }

            override fun onStopTrackingTouch(arg0: SeekBar) {
                // 2 selects media usage, matching the music stream this bar controls.
                speakTestPhrase(2)
            }
        })

        binding.valueText.setOnClickListener {
            closeFragment()
        }

    }

    /**
     * Any value other than 2 keeps alarm usage. The language comes from "defaultTTSLang" and falls
     * back to the device default tag when that is missing or blank.
     */
    fun speakTestPhrase(innerNumber: Int) {

        val pref = getActivity()?.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE)
        var locale = pref?.getString("defaultTTSLang", "")

        if (locale.isNullOrBlank()) {
            locale = Locale.getDefault().toLanguageTag()
        }
        var audioUsage: Int = AudioAttributes.USAGE_ALARM
        if (innerNumber == 2) {
            audioUsage = AudioAttributes.USAGE_MEDIA
        }

        // Converts underscore form to a hyphenated tag, e.g. "en_US" becomes "en-US".
        // Locale.Builder.setLanguageTag accepts only well-formed BCP 47 tags and throws
        // IllformedLocaleException otherwise.
        var newLocalLang = locale.replace('_', '-')

        val customLocale = Locale.Builder().setLanguageTag(newLocalLang).build()

        ttsEngine?.setLanguage(customLocale)
        // Set before speak so this utterance is routed by the chosen usage.
        ttsEngine?.setAudioAttributes(AudioAttributes.Builder()
            .setUsage(audioUsage)
            .build())

        // QUEUE_FLUSH drops anything still queued or speaking, so releasing a bar again restarts
        // the phrase.
        ttsEngine?.speak("This is a text to speech volume test.", TextToSpeech.QUEUE_FLUSH, null, null)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Restores both streams even if closeFragment already did, which leaves them unchanged.
        if (this::audioManager.isInitialized) {
            audioManager.setStreamVolume(AudioManager.STREAM_ALARM, originalAlarmVolume, 0)
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, originalMediaVolume, 0)
        }

        // Runs even after closeFragment has already shut the engine down.
        ttsEngine?.shutdown()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            backCallback?.let {
                requireActivity().onBackInvokedDispatcher.unregisterOnBackInvokedCallback(
                    it
                )
            }
        }
    }

    /**
     * Only the volumes are restored here; the engine is kept, so test phrases still work after
     * resuming.
     */
    override fun onPause() {
        super.onPause()

        if (this::audioManager.isInitialized) {
            audioManager.setStreamVolume(AudioManager.STREAM_ALARM, originalAlarmVolume, 0)
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, originalMediaVolume, 0)
        }
    }

    /**
     * 프레그먼트 닫기
     */
    fun closeFragment() {
        // After this the engine is no longer usable; navigation follows at once, and onDestroy
        // calls shutdown again.
        ttsEngine?.shutdown()

        if (this::audioManager.isInitialized) {
            audioManager.setStreamVolume(AudioManager.STREAM_ALARM, originalAlarmVolume, 0)
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, originalMediaVolume, 0)
        }

        // Pops this screen when the back stack has entries and otherwise finishes the activity.
        // With no activity the safe calls do nothing.
        if ((activity?.supportFragmentManager?.backStackEntryCount != 0)) {
            activity?.supportFragmentManager?.popBackStack()
        } else {
            activity?.finish()
        }
    }
}
