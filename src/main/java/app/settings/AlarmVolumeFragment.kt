/*
 * Lets the user set the alarm stream volume with a seek bar and hear a preview tone. Each slider
 * change is applied to STREAM_ALARM at once and stored in the shared view model's silentVolume.
 * When a drag ends and no tone is held, a ringtone is played on the alarm stream. The volume found
 * when the view was created is written back on pause, on destroy and on dismiss. Those restore
 * paths check that onViewCreated has already assigned audioManager.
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
import android.view.View
import android.widget.SeekBar
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.background.ActionRunnable
import app.compat.CompatUtils
import app.ui.binding.VolumeBaseBinding
import com.daltedex.reminderflex.R
import com.daltedex.reminderflex.model.ReminderViewModel

class AlarmVolumeFragment : Fragment(R.layout.fragment_alarm_vol) {

    private val binding: VolumeBaseBinding by CompatUtils.viewBinding(this)
    private val viewModel: ReminderViewModel by activityViewModels()
    private var backPressedCallback: OnBackInvokedCallback? = null

    /**
     * Exposed as a plain Java field through JvmField; it holds the preview tone, or null when none
     * has been created since the last dismiss or destroy.
     */
    @JvmField
    var ringtone: Ringtone? = null
    lateinit var audioManager: AudioManager
    /**
     * Volume to put back on STREAM_ALARM when the screen is left; onViewCreated replaces the
     * initial 3 with the volume in effect before this screen applies the saved one.
     */
    private var restoreVolume: Int = 3

    fun dismissAlarmVolume() {
        ringtone?.stop()
        ringtone = null
        if (::audioManager.isInitialized) {
            audioManager.setStreamVolume(AudioManager.STREAM_ALARM, restoreVolume, 0)
        }
        // With no activity attached, null != 0 is true, so the pop branch runs through safe calls
        // and does nothing, and finish is not reached.
        if (activity?.supportFragmentManager?.backStackEntryCount != 0) {
            activity?.supportFragmentManager?.popBackStack()
        } else
            activity?.finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        ringtone?.stop()
        ringtone = null
        if(::audioManager.isInitialized)
            audioManager.setStreamVolume(AudioManager.STREAM_ALARM, restoreVolume, 0)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            backPressedCallback?.let {
                requireActivity().onBackInvokedDispatcher.unregisterOnBackInvokedCallback(it)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops the preview but keeps the ringtone reference, so later drags do not start a new
        // preview until dismiss or destroy sets it to null.
        if(::audioManager.isInitialized)
            audioManager.setStreamVolume(AudioManager.STREAM_ALARM, restoreVolume, 0)
        ringtone?.stop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner
        val vm = viewModel


        audioManager =
            requireActivity().getSystemService(Context.AUDIO_SERVICE) as AudioManager

        binding.closeButton.setOnClickListener {
            dismissAlarmVolume()
        }

        // API 33 and later use OnBackInvokedDispatcher, which onDestroy unregisters by hand; older
        // versions use OnBackPressedDispatcher tied to this fragment's lifecycle.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && isAdded) {
            backPressedCallback = OnBackInvokedCallback {
                dismissAlarmVolume()
            }
            requireActivity().onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                backPressedCallback!!
            )
        } else {
            requireActivity().onBackPressedDispatcher.addCallback(this) {
                dismissAlarmVolume()
            }
        }

        // Read before the saved volume is applied below; otherwise the value restored on exit
        // would be the saved volume rather than the one the device had.
        restoreVolume = audioManager.getStreamVolume(AudioManager.STREAM_ALARM)

        val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM)

        binding.volSeekBar1.max = maxVolume

        // 9999 means no volume has been chosen yet
        val savedVolume = vm.silentVolume.value
        if (savedVolume != null && savedVolume != 9999) {
            audioManager.setStreamVolume(
                AudioManager.STREAM_ALARM,
                savedVolume,
                0
            )
            binding.volSeekBar1.progress = savedVolume
        } else {
            // Progress is set before the change listener is attached, so neither branch here
            // writes to the view model; with no saved volume and a max of 7, the bar shows 3 while
            // the stream keeps its current level.
            binding.volSeekBar1.progress = (audioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM) / 2)
        }

        binding.volSeekBar1.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(arg0: SeekBar, arg1: Int, arg2: Boolean) {
                // Runs for drags and for programmatic progress changes alike, because the fromUser
                // flag is ignored; every change reaches the stream and the view model.
                audioManager.setStreamVolume(AudioManager.STREAM_ALARM, arg1, 0)
                vm.silentVolume.value = arg1
            }

            override fun onStartTrackingTouch(arg0: SeekBar) {}

            override fun onStopTrackingTouch(arg0: SeekBar) {
                val vm = viewModel
                val s = vm.ringtone.value
                // A new preview is built only while no ringtone is held. A null or blank value, or
                // "empty", falls back to the default alarm URI, as does any exception while
                // parsing or loading.
                if (ringtone == null) {
                    if (s.isNullOrBlank() || s == "empty") {
                        ringtone = RingtoneManager.getRingtone(
                            activity,
                            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)
                        )

                    } else try {
                        val uri = Uri.parse(s)
                        ringtone = RingtoneManager.getRingtone(activity, uri)
                    } catch (e: Exception) {
                        ringtone = RingtoneManager.getRingtone(
                            activity,
                            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)
                        )
                    }
                    val audioAttributes = AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_ALARM)
                        .build()
                    // USAGE_ALARM routes the preview through the alarm stream, the stream the
                    // slider is changing, so it plays at the chosen level.
                    ringtone?.audioAttributes = audioAttributes
                    ringtone?.play()
                    // Posts ActionRunnable, built with this fragment and 10, to the main looper;
                    // it runs 10000 ms later.
                    Handler(Looper.getMainLooper()).postDelayed(ActionRunnable(this@AlarmVolumeFragment,10), 10000)
                }

            }
        })


    }
}
