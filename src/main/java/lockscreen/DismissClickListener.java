/*
 * Holds every value the re-notify needs, fixed when the lock-screen buttons are built, and passes
 * them unchanged to LockscreenActivity.reNotify on a tap. onClick is final, so a subclass such as
 * AlarmEditClickListener only chooses otsMin.
 */
package lockscreen;

import android.view.View;

import com.daltedex.reminderflex.receiver.LockscreenActivity;

/**
 * Either one-tap snooze button of the lock-screen alarm: hands the alarm to ReNotifyReceiver for
 * otsMin minutes later.
 */
public class DismissClickListener implements View.OnClickListener {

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
    /**
     * Minutes until the alarm comes again; AlarmEditClickListener passes 15.
     */
    public final int otsMin;

    public DismissClickListener(LockscreenActivity activity, int alarmId, String title, String memo, int cRepeat,
            int vibe, int alVol, int alDur, String alTone, String ymd, String hm, int otsMin) {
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
        this.otsMin = otsMin;
    }

    @Override
    public final void onClick(View view) {
        // The values are fixed at construction, so a click sends the alarm's state from when the
        // listener was built.
        activity.reNotify(alarmId, title, memo, cRepeat, vibe, alVol, alDur, alTone, ymd, hm, otsMin);
    }
}
