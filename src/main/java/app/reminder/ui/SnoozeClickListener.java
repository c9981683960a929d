/*
 * One-tap snooze button handler. If snoozing isn't available it shows a premium dialog and stops.
 * Otherwise it reads the snooze minutes from preferences, computes a notification id and the id to
 * remove, and broadcasts both, with the reminder's details, to ReNotifyReceiver inside the app's
 * own package. Afterwards it may start trial premium work and, on first use, stores a used flag
 * and shows a dialog.
 */
package app.reminder.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.daltedex.reminderflex.activity.MainActivity;
import com.daltedex.reminderflex.model.ReminderHelper;
import com.daltedex.reminderflex.receiver.ReNotifyReceiver;

/**
 * ワンタップスヌーズ用クリックリスナー
 *
 */
public final class SnoozeClickListener implements View.OnClickListener {

    public final long alarmId;
    public final Context context;
    public final MainActivity activity;
    public final String title;
    public final String memo;
    public final String tone;
    public final String ymd;
    public final String hm;
    public final Integer snoozeMode;
    public final Integer duration;
    public final Integer volume;
    public final int repeatType;
    public final int alertType;
    public final boolean enabled;
    public final int vibrate;
    public final SharedPreferences prefs;
    public final int offset;
    public final int baseOffset;
    public final int only1;
    public final int at0m5;

    /**
     * コンストラクタ
     */
    public SnoozeClickListener(boolean enabled, Integer snoozeMode, SharedPreferences pref, long alarmId,
                               int off, int offset, Context con, String title, String memo,
                               int alert, int repeatType, int vibrate, Integer vol, Integer dur,
                               String tone, String ymd, String hm, int sOnly1,
                               MainActivity act, int min5, ReminderHelper helper) {
        this.enabled = enabled;
        this.snoozeMode = snoozeMode;
        this.prefs = pref;
        this.alarmId = alarmId;
        // Filled from the constructor's off argument and used only as the zero or nonzero switch
        // for removeId.
        this.offset = off;
        // Filled from the constructor's offset argument and added to the notification id when
        // offset is nonzero.
        this.baseOffset = offset;
        this.context = con;
        this.title = title;
        this.memo = memo;
        this.alertType = alert;
        this.repeatType = repeatType;
        this.vibrate = vibrate;
        this.volume = vol;
        this.duration = dur;
        this.tone = tone;
        this.ymd = ymd;
        this.hm = hm;
        this.only1 = sOnly1;
        this.activity = act;
        this.at0m5 = min5;
    }

    @Override
    public void onClick(View view) {

        // 利用できない場合は案内を表示して終了
        if (!enabled && (snoozeMode == null || snoozeMode != 0) && (snoozeMode == null || snoozeMode != 1)){
            ReminderHelper.showPremiumDialog(context, 1);
            return;
        }
        Intent reNotify;

        int defaultSnooze = 5;
        // The minutes come from the preference, defaulting to 5, and travel as otsMin for the
        // receiver to use.
        int snoozeRaw = prefs.getInt("oneTapSnoozeForSubMenu1", defaultSnooze);

        // The cast applies to alarmId before the multiplication, so the product is computed in
        // int. Example: alarmId 7 gives 70000.
        int NOTIFY_ID = (int) alarmId * 10000;

        int removeId;
        // offset がある場合は削除対象の通知IDをずらす
        if (offset != 0) {
            // Example: alarmId 7 with baseOffset 2 gives 70003, and with offset 0 the id stays
            // 70000.
            removeId = NOTIFY_ID + baseOffset + 1;
        } else {
            removeId = NOTIFY_ID;
        }

        reNotify = new Intent(context, ReNotifyReceiver.class).putExtra("alarmId", NOTIFY_ID)
                .putExtra("ntitle", title)
                .putExtra("memo", memo)
                .putExtra("alertType", alertType)
                .putExtra("cRepeat2", repeatType)
                .putExtra("baseIdlong", alarmId)
                .putExtra("vibe", vibrate)
                .putExtra("lockScreen", 0)
                .putExtra("alVol", volume)
                .putExtra("alDur", duration)
                .putExtra("alTone", tone)
                .putExtra("ymd",ymd)
                .putExtra("hm",hm)
                .putExtra("only1",only1)
                .putExtra("otsMin", snoozeRaw).putExtra("removeNotiId", removeId).setAction("com.daltedex.reminderflex.s15mBtnFromNotice");

        // setPackage makes the broadcast explicit, so only the app's own receivers get it.
        reNotify.setPackage("com.daltedex.reminderflex");
        ((MainActivity) context).sendBroadcast(reNotify);

        // Only the trial path schedules this work, meaning enabled is false and snoozeMode is 0,
        // and it runs after the broadcast.
        if (!enabled && snoozeMode != null && snoozeMode == 0){
            activity.scheduleTrialPremiumWork();
        }

        // 初回使用時は使用済みフラグを保存する
        if (at0m5 == 0) {
            prefs.edit().putInt("alreadyUsedOneTapSnoozeBtn", 1).apply();
            activity.showSnoozeCancelDialog();
        }
    }
}
