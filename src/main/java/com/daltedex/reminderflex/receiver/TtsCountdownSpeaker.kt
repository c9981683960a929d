/*
 * Speaks one reminder text once a 1.5 s countdown ends. It sets the output volume from preferences
 * and picks alarm or media audio from the service's earphone mode. It queues the text on the
 * service's engine only when ringer, do-not-disturb and call state allow. Two seconds later it
 * posts TtsTask on the main thread. It reads earphoneMode, audioManager and tts from the
 * TtsService that created it, so it is started only from that engine's successful init.
 */
package com.daltedex.reminderflex.receiver

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.speech.tts.TextToSpeech
import tasks.TtsTask
import java.util.Locale

class TtsCountdownSpeaker(private val service: TtsService, private val text: String?, private val zenMode: Int) : CountDownTimer(
    1500,
    500
) {

    /**
     * Ticks are ignored; only the finish after 1500 ms does any work.
     */
    override fun onTick(millisUntilFinished: Long) {}

    override fun onFinish() {
        val textL = text!!
        val spsizeS = TtsService.speakingCount
        val prefs = service.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE)
        val ttsLanguage = prefs?.getString("defaultTTSLang", "")
        val ttsVOl = prefs?.getInt("ttsVolume", 9999)
        val ttsVEL = prefs?.getInt("ttsEarphoneVolume", 9999)
        val spSilent = prefs?.getInt("ttsSpeaksOnSilent", 0)
        val muteDND = prefs?.getInt("muteTTSDND", 0)
        val ringerMode = service.audioManager.ringerMode

        // A blank or missing preference falls back to the device locale tag.
        var finalL = ttsLanguage
        if (finalL == null || finalL.isBlank()) {
            finalL = Locale.getDefault().toLanguageTag()
        }

        if (service.earphoneMode == 1) {
            // 9999 marks an unset volume, in which case half the stream maximum is used, e.g. a
            // maximum of 15 gives 7.
            if (ttsVEL != 9999) {
                service.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, ttsVEL!!, 0)
            } else {
                var volume = service.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                volume = (volume / 2)
                service.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0)
            }
        } else {
            if (ttsVOl != 9999) {
                service.audioManager.setStreamVolume(AudioManager.STREAM_ALARM, ttsVOl!!, 0)
            } else {
                var volume = service.audioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM)
                volume = (volume / 2)
                service.audioManager.setStreamVolume(AudioManager.STREAM_ALARM, volume, 0)
            }
        }

        var mediaplayerAttributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_ALARM)
            .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
            .build()

        if (service.earphoneMode == 1) {
            mediaplayerAttributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                .build()
        }

        // Speak unless muted by ringer/DND settings or while a call is active
        if ((ringerMode == AudioManager.RINGER_MODE_NORMAL || (spSilent == 1 && muteDND == 0) || (spSilent == 1 && muteDND == 1 && zenMode == 0)) && service.audioManager.mode != 2 && service.audioManager.mode != 3) {
            // An empty text speaks a fixed phrase with no params or utterance id, using the
            // engine's current language and attributes.
            if (textL.equals("")) {
                service.tts.speak("It's your reminder time.", TextToSpeech.QUEUE_ADD, null, null)
            } else {
                val params1 = Bundle()
                // Turns tags stored like "en_US" into the "en-US" form that Locale.Builder
                // accepts.
                val lang3 = finalL.replace('_', '-')
                val locale = Locale.Builder().setLanguageTag(lang3).build()
                if (service.earphoneMode == 1) {
                    service.audioManager.isSpeakerphoneOn = false
                    // The stream values are AudioManager.STREAM_MUSIC (3) for earphones and
                    // STREAM_ALARM (4) otherwise, matching the volume set above.
                    params1.putString(TextToSpeech.Engine.KEY_PARAM_STREAM, "3")
                } else {
                    params1.putString(TextToSpeech.Engine.KEY_PARAM_STREAM, "4")
                }

                service.tts.language = locale
                service.tts.setAudioAttributes(mediaplayerAttributes)
                // QUEUE_ADD appends, so overlapping reminders play in turn instead of cutting each
                // other off.
                service.tts.speak(textL, TextToSpeech.QUEUE_ADD, params1, "randomId")
            }
        }

        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed(TtsTask(service, 0), 2000)
    }
}
