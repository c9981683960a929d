/*
 * Tracks the service's utterances. Each start arms a 30 s TtsTask timeout stored on the service.
 * Each completion lowers speakingCount, then either posts RemindProps after 5 s while the engine
 * is still speaking or calls stopWhenIdle.
 */
package com.daltedex.reminderflex.receiver

import android.os.Handler
import android.os.Looper
import android.speech.tts.UtteranceProgressListener
import tasks.RemindProps
import tasks.TtsTask

class TtsUtteranceListener(private val service: TtsService) : UtteranceProgressListener() {

    override fun onStart(utteranceId: String?) {
        val timeoutTask = TtsTask(service, 2)
        service.timeoutTask = timeoutTask
        service.handler.postDelayed(timeoutTask, 30000)
    }

    override fun onDone(utteranceId: String?) {
        TtsService.speakingCount -= 1
        if (service.tts.isSpeaking){
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed(RemindProps(service, 2), 5000)
        }
        else{
            TtsService.stopWhenIdle(service)
        }
    }

    override fun onError(utteranceId: String?) {}
}
