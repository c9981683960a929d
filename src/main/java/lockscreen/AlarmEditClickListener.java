package lockscreen;

import com.daltedex.reminderflex.receiver.LockscreenActivity;

/**
 * Re-notify button of the lock-screen alarm shown without the one-tap snooze presets: hands the
 * alarm to ReNotifyReceiver for 15 minutes later, the same as the notification's re15m button:
 * DismissClickListener with otsMin 15.
 */
public final class AlarmEditClickListener extends DismissClickListener {

    public AlarmEditClickListener(LockscreenActivity activity, int alarmId, String title, String memo, int cRepeat,
            int vibe, int alVol, int alDur, String alTone, String ymd, String hm) {
        super(activity, alarmId, title, memo, cRepeat, vibe, alVol, alDur, alTone, ymd, hm, 15);
    }
}
