package lockscreen;

import android.view.View;

import com.daltedex.reminderflex.receiver.LockscreenActivity;

/**
 * Re-notify button of the lock-screen alarm shown without the one-tap snooze presets: hands the
 * alarm to ReNotifyReceiver for 15 minutes later, the same as the notification's re15m button.
 */
public final class AlarmEditClickListener implements View.OnClickListener {

    public final LockscreenActivity activity;
    public final int alarmId;
    public final String title;
    public final String memo;
    public final int cRepeat;
    public final int vibe;
    public final int alVol;
    public final int alDur;
    public final String alTone;
    public final String ymd;
    public final String hm;

    public AlarmEditClickListener(LockscreenActivity activity, int alarmId, String title, String memo, int cRepeat,
            int vibe, int alVol, int alDur, String alTone, String ymd, String hm) {
        this.activity = activity;
        this.alarmId = alarmId;
        this.title = title;
        this.memo = memo;
        this.cRepeat = cRepeat;
        this.vibe = vibe;
        this.alVol = alVol;
        this.alDur = alDur;
        this.alTone = alTone;
        this.ymd = ymd;
        this.hm = hm;
    }

    @Override
    public final void onClick(View view) {
        activity.reNotify(alarmId, title, memo, cRepeat, vibe, alVol, alDur, alTone, ymd, hm, 15);
    }
}
