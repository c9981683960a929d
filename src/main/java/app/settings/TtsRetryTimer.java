/*
 * CountDownTimer used as a one-shot delay of 800 ms: onTick does nothing, and onFinish fills the
 * language list if the fragment's tts is set, or otherwise posts the same code-16 ActionTask used
 * for a failed init.
 */
package app.settings;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;

import app.background.ActionTask;

// Retries filling the language list once the TTS field has been assigned.
public final class TtsRetryTimer extends CountDownTimer {
    public final TtsLanguageFragment fragment;

    public final void onTick(long millis) {
    }

    public final void onFinish() {
        TtsLanguageFragment host = this.fragment;
        if (host.tts != null) {
            TtsLanguageFragment.populateLanguages(host);
        } else {
            (new Handler(Looper.getMainLooper())).post(new ActionTask(this.fragment, 16));
        }
    }

    public TtsRetryTimer(TtsLanguageFragment fragment) {
        super(800L, 100L);
        this.fragment = fragment;
    }
}
