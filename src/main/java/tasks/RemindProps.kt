package tasks

import com.daltedex.reminderflex.receiver.TtsService

/**
 * Runnables that TtsService posts around the end of speech. 0: releases the speech engine once the
 * service is done. 1: after a stop request, ends the service as if all speech had finished. 2: while
 * queued speech is still playing, checks again every 5 s and stops the service once it is quiet.
 */
class RemindProps(private val service: TtsService, private val which: Int) : Runnable {
    override fun run() {
        when (which) {
            0 -> service.tts.shutdown()
            1 -> {
                TtsService.speakingCount = 0
                TtsService.stopWhenIdle(service)
            }
            else -> if (service.tts.isSpeaking) {
                service.handler.postDelayed(RemindProps(service, 2), 5000)
            } else {
                TtsService.stopWhenIdle(service)
            }
        }
    }
}
