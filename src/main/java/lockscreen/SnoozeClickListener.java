package lockscreen;

import android.view.View;

import com.daltedex.reminderflex.receiver.LockscreenActivity;

import kotlin.jvm.internal.Ref;

/**
 * Stop button of the lock-screen alarm. Within the snooze repeats only the ringing stops, so the
 * next snooze alarm still comes; otherwise the alarm and its follow-up notice are dismissed.
 */
public final class SnoozeClickListener implements View.OnClickListener {

    public final LockscreenActivity activity;
    public final boolean snoozeOn;
    public final boolean reNotifyOn;
    public final int snoozeTimeNum;
    public final Ref.IntRef snoozeCount;

    public SnoozeClickListener(LockscreenActivity activity, boolean snoozeOn, boolean reNotifyOn, int snoozeTimeNum,
            Ref.IntRef snoozeCount) {
        this.activity = activity;
        this.snoozeOn = snoozeOn;
        this.reNotifyOn = reNotifyOn;
        this.snoozeTimeNum = snoozeTimeNum;
        this.snoozeCount = snoozeCount;
    }

    @Override
    public final void onClick(View view) {
        activity.handleSnooze(snoozeTimeNum, snoozeCount.element, snoozeOn, reNotifyOn, true);
        activity.finish();
    }
}
