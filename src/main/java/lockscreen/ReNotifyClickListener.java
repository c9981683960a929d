package lockscreen;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.daltedex.reminderflex.receiver.LockscreenActivity;
import com.daltedex.reminderflex.receiver.RecordLockTimeKt;
import com.daltedex.reminderflex.receiver.StopAlarmReceiver;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Stop-snooze button of the lock-screen alarm, shown while snooze repeats remain: sends the same
 * stop-snooze action as the ringing notification, which cancels the remaining repeats, dismisses
 * the ring and its follow-up notice, then closes the screen. A repeating reminder gets the lock
 * time stamped, as the notice's stop-snooze stamps it.
 */
public final class ReNotifyClickListener implements View.OnClickListener {

    public final int cRepeat;
    public final int isReNotify;
    public final LockscreenActivity activity;
    public final boolean snoozeOn;
    public final boolean reNotifyOn;
    public final int snoozeTimeNum;
    public final Ref.IntRef snoozeCount;
    public final int alarmId;
    public final long remindId;

    public ReNotifyClickListener(int cRepeat, int isReNotify, LockscreenActivity activity, boolean snoozeOn,
            boolean reNotifyOn, int snoozeTimeNum, Ref.IntRef snoozeCount, int alarmId, long remindId) {
        this.cRepeat = cRepeat;
        this.isReNotify = isReNotify;
        this.activity = activity;
        this.snoozeOn = snoozeOn;
        this.reNotifyOn = reNotifyOn;
        this.snoozeTimeNum = snoozeTimeNum;
        this.snoozeCount = snoozeCount;
        this.alarmId = alarmId;
        this.remindId = remindId;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity, StopAlarmReceiver.class)
                .putExtra("alarmId", alarmId)
                .putExtra("stopSnz", 2)
                .putExtra("snzRpTime", snoozeTimeNum)
                .putExtra("remindId", remindId)
                .putExtra("cRepeat2", cRepeat)
                .putExtra("tickDone", 0)
                .putExtra("reNotify", isReNotify)
                .setAction("com.daltedex.reminderflex.stopAlarmSnooze");
        activity.sendBroadcast(intent);
        if (cRepeat != 0) {
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> RecordLockTimeKt.recordLockTime(remindId, continuation));
        }
        activity.dismissNotification(snoozeTimeNum);
        activity.finish();
    }
}
