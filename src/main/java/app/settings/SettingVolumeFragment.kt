/*
 * Lets the user set the alarm stream volume with a seek bar and saves the choice as
 * "ringVolevenSilent" in the "PREFERENCE" shared preferences. When the view is created, it records
 * the current alarm volume, wires the close and back handlers, restores the saved level and
 * attaches the listener. After each drag ends, a preview ringtone plays for up to 10 seconds.
 * closeFragment, onPause and onDestroy each write the recorded volume back to the system stream,
 * so the live change lasts only while the screen is shown. The saved preference is kept. The
 * ringtone field is shared by the listener, the delayed stop and all three teardown paths.
 */
package app.settings

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.Ringtone
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import com.daltedex.reminderflex.R
import app.ui.binding.VolumeBinding as FragmentSettingVolumeBinding
import app.compat.dataBinding

/**
 * NOTE: 볼륨 설정 Fragment
 */
class SettingVolumeFragment : Fragment() {


    private val binding: FragmentSettingVolumeBinding by dataBinding()

    private val tag = "flextag SettingVolumeFragment"
    /**
     * Assigned in onViewCreated; the teardown methods check isInitialized so they do nothing if
     * the view was never set up.
     */
    private lateinit var audioManager: AudioManager
    /**
     * Non-null while a preview is playing or waiting for its delayed stop; the listener starts a
     * new preview only when this is null.
     */
    @JvmField
    var ringtone: Ringtone? = null
    /**
     * Alarm volume read when the view was created; it is written back on pause, destroy and close.
     */
    private var originalVolume: Int = 3
    /**
     * Kept so onDestroy can unregister the same instance on API 33 and later.
     */
    private var backCallback: OnBackInvokedCallback? = null

    /**
     * NOTE: 뷰 생성 메소드
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_setting_volume, container, false)
    }

    /**
     * NOTE: 뷰 바인딩 메소드
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.lifecycleOwner = viewLifecycleOwner
        audioManager = requireActivity().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Null when the fragment has no activity; the listener then skips saving.
        val pref = activity?.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE)
        lateinit var seekBar: SeekBar

        binding.iconImage.setOnClickListener {
            this.closeFragment()
        }


        // On API 33 and later the callback is registered on the activity's dispatcher and must be
        // removed in onDestroy. The older path is tied to this fragment's lifecycle.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && this.isAdded) {
            backCallback = OnBackInvokedCallback {
                this@SettingVolumeFragment.closeFragment()

            }
            requireActivity().onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                backCallback!!
            )
        } else {
            requireActivity().onBackPressedDispatcher.addCallback(this) {
                this@SettingVolumeFragment.closeFragment()
            }
        }


        // NOTE: 원래 값 담아놓기
        originalVolume = audioManager.getStreamVolume(AudioManager.STREAM_ALARM)
        // NOTE: 시스템 최대 볼륨
        val maxSystemVolume: Int = audioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM)

        seekBar = binding.volSeekBar1
        // The bar runs from 0 to the stream maximum, so progress maps directly to a volume index.
        seekBar.max = maxSystemVolume

        // 9999 marks "nothing saved"; a missing pref gives the same value.
        val hasSaved = if (pref != null) pref.getInt("ringVolevenSilent", 9999) else 9999
        if (hasSaved == 9999 || hasSaved == null) {
            // Integer half of the maximum, e.g. a maximum of 7 gives 3. The listener is not
            // attached yet, so this sets only the bar and leaves the stream at its current volume.
            seekBar.progress = audioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM) / 2
        } else {
            // The saved level is applied to the stream here because setting progress before the
            // listener is attached does not reach it. Flags 0 shows no system volume UI.
            audioManager.setStreamVolume(AudioManager.STREAM_ALARM, hasSaved, 0)
            seekBar.progress = hasSaved
        }

        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Each change, whether from a drag or from code, sets the alarm stream and saves the
            // level asynchronously with apply.
            override fun onProgressChanged(arg0: SeekBar, progress: Int, arg2: Boolean) {
                // set system volume
                audioManager.setStreamVolume(AudioManager.STREAM_ALARM, progress, 0)

                if (pref != null) {
                    pref.edit()?.putInt("ringVolevenSilent", progress)?.apply()
                }
            }

            override fun onStartTrackingTouch(arg0: SeekBar) {
            }

            override fun onStopTrackingTouch(arg0: SeekBar) {
                val hasUserRingtone = activity?.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE)
                    ?.getString("userRingtone", "empty")
                var localRingtone: Uri? = null
                // A drag that ends while an earlier preview is still active does not restart it.
                if (ringtone == null) {
                    // Both the "empty" default and the literal string "null" count as no user
                    // ringtone, so the default alarm sound is used.
                    if(hasUserRingtone != "empty" && hasUserRingtone != "null" && hasUserRingtone != null) {
                        localRingtone = Uri.parse(hasUserRingtone)

                        if (localRingtone == null) {
                            ringtone = RingtoneManager.getRingtone(activity, RingtoneManager.getDefaultUri(
                                RingtoneManager.TYPE_ALARM))
                        } else {
                            ringtone = RingtoneManager.getRingtone(activity, localRingtone)
                        }
                    } else {
                        ringtone = RingtoneManager.getRingtone(activity, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM))
                    }

                    // Alarm usage makes the preview play on the alarm stream, so it reflects the
                    // volume just chosen.
                    ringtone?.audioAttributes = AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_ALARM)
                        .build()
                    ringtone?.play()

                    // After 10000 ms on the main thread, the preview is stopped and cleared so the
                    // next drag can start a new one.
                    Handler(Looper.getMainLooper()).postDelayed({
                        ringtone?.stop()
                        ringtone = null
                    }, 10000)
                }
            }
        })

        binding.valueText.setOnClickListener {
            this.closeFragment()
        }

    }

    /**
     * 화면이 닫힐 때 볼륨 초기화
     */
    override fun onDestroy() {
        super.onDestroy()

        // Clearing the field here also makes any pending delayed stop a no-op.
        if (ringtone != null) {
            ringtone?.stop()
            ringtone = null
        }

        if (this::audioManager.isInitialized) {
            audioManager.setStreamVolume(AudioManager.STREAM_ALARM, originalVolume, 0)
        }
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            backCallback?.let {
                requireActivity().onBackInvokedDispatcher.unregisterOnBackInvokedCallback(
                    it)
            }
        }
    }

    /**
     * 화면이 닫힐 때 볼륨 초기화
     */
    override fun onPause() {
        // Stops the preview but leaves the field set, so no new preview starts until the delayed
        // runnable clears it.
        super.onPause()

        if (this::audioManager.isInitialized) {
            audioManager.setStreamVolume(AudioManager.STREAM_ALARM, originalVolume, 0)
        }
        if (ringtone != null) {
            ringtone?.stop()
        }
    }

    /**
     * NOTE: 나가기
     */
    fun closeFragment() {
        // Stops the preview and restores the recorded volume, then pops the back stack, or
        // finishes the activity when the stack is empty.
        if (ringtone != null) {
            ringtone?.stop()
            ringtone = null
        }

        if (this::audioManager.isInitialized) {
            audioManager.setStreamVolume(AudioManager.STREAM_ALARM, originalVolume, 0)
        }
        // With no activity the comparison is null != 0, which is true, and the safe calls then do
        // nothing.
        if((activity?.supportFragmentManager?.backStackEntryCount != 0)) {
            activity?.supportFragmentManager?.popBackStack()
        } else {
            activity?.finish()
        }
    }
}
