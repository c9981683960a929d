package tasks

import com.daltedex.reminderflex.receiver.TtsService

/**
 * Runnables that TtsService and its helpers post to end speaking. 0: two seconds after the speak
 * request, a start whose speech never began (muted, or nothing queued) is counted off and the
 * service stops when idle. 1: a stop that came before the engine was ready is retried. 2: speech
 * that has not finished 30 s after it began is cut off and the service stops.
 */
class TtsTask(private val service: TtsService, private val which: Int) : Runnable {
    override fun run() {
        when (which) {
            0 -> if (!service.tts.isSpeaking && service.timeoutTask == null) {
                if (TtsService.speakingCount > 0) TtsService.speakingCount -= 1
                TtsService.stopWhenIdle(service)
            }
            1 -> try { service.tts.stop() } catch (_: UninitializedPropertyAccessException) { }
            else -> {
                service.tts.stop()
                TtsService.speakingCount = 0
                TtsService.stopWhenIdle(service)
            }
        }
    }
}
