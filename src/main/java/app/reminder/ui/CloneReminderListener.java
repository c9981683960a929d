/*
 * Opens SetReminderActivity filled in as a copy of one history row when the clone button is
 * clicked. The given date and the current time are formatted first. When the history entry holds a
 * full 20-character date-time, that value replaces both. If the row links to a reminder, its
 * settings are read from that Remind object; otherwise title and memo come from the history entry
 * and defaults fill the rest. In mode 1 the history id is also sent as removeHistory.
 */
package app.reminder.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.daltedex.reminderflex.activity.SetReminderActivity;
import com.daltedex.reminderflex.model.History;
import com.daltedex.reminderflex.model.ObjectBox;
import com.daltedex.reminderflex.model.Remind;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import kotlin.jvm.internal.Ref;

/**
 * Holds everything a click needs. remindRef is the only field whose value can change between
 * clicks, because it is a mutable holder.
 */
public final class CloneReminderListener implements View.OnClickListener {
    public final LocalDate date;
    public final long historyId;
    public final Ref.LongRef remindRef;
    public final int mode;
    public final Context context;
    /**
     * Boxed, so a null colour reaches the intent as is: with an Integer argument Java picks
     * Intent.putExtra(String, Serializable) rather than unboxing it.
     */
    public final Integer titleColor;
    public final Integer noteColor;

    public CloneReminderListener(LocalDate date, long historyId, Ref.LongRef remindRef, int mode, Context context, Integer titleColor, Integer noteColor) {
        this.date = date;
        this.historyId = historyId;
        this.remindRef = remindRef;
        this.mode = mode;
        this.context = context;
        this.titleColor = titleColor;
        this.noteColor = noteColor;
    }

    @Override
    public final void onClick(View view) {
        Locale locale = Locale.US;
        // Locale.US keeps the weekday at three letters, so for four-digit years the result is 14
        // characters: 10 for the date, a space, then the weekday.
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd EEE", locale);
        String ymd = this.date.format(formatter);
        String hm = LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm", locale));
        // The entry is used below without a null check, so historyId must name a stored History
        // row.
        History history = ObjectBox.getStore().boxFor(History.class).get(this.historyId);
        String ymdhm = history.getYmdhm();
        // a stored "yyyy-MM-dd EEE HH:mm" value replaces the date and the current time
        if (ymdhm != null && ymdhm.length() == 20) {
            // In a 20-character value, index 14 is the space before the time, so 0 to 14 keeps the
            // date and weekday and 15 to 20 keeps the HH:mm.
            ymd = ymdhm.substring(0, 14);
            hm = ymdhm.substring(15, 20);
        }
        // A copy, so the 1 sent below stays out of the row's reference that the edit button shares.
        Ref.LongRef remindRef = new Ref.LongRef();
        remindRef.element = this.remindRef.element;
        String title;
        String memo;
        // These defaults are sent when no reminder is linked, or when its read fails before
        // reaching them. rep2Num starts at 2, the same fallback used for a null value below.
        int snooze = 0;
        int repeat2 = 0;
        int preAlarm = 0;
        int alertType = 0;
        int snzRpTime = 0;
        String comSoon = "";
        int noHistory = 0;
        int noOnWidget = 0;
        String multiDays = "";
        String repEndDay = "";
        int rep2Num = 2;
        long removeHistory = 0L;
        if (remindRef.element != 0L) {
            // values read before a failure are kept, title and memo then come from the history entry
            try {
                // The id comes from the copied holder, so it is the reminder id the row held at
                // click time.
                Remind remind = ObjectBox.getStore().boxFor(Remind.class).get(remindRef.element);
                title = remind.getTitle();
                memo = remind.getMemo();
                snooze = remind.getSnooze();
                repeat2 = remind.getRepeat2();
                preAlarm = remind.getPreAlarm();
                alertType = remind.getAlertType();
                snzRpTime = remind.getSnzRpTime();
                comSoon = remind.getComSoon();
                String remindRepEndDay = remind.getRepEndDay();
                Integer remindNoHistory = remind.getNoHistory();
                String remindMultiDays = remind.getMultiRepDays();
                Integer remindRep2Num = remind.getRep2Num();
                // Nullable fields are normalised so the editor gets a value for each one: a null
                // noHistory or noOnWidget becomes 0, null strings become empty, and a null rep2Num
                // becomes 2.
                noHistory = remindNoHistory != null ? remindNoHistory : 0;
                Integer remindNoOnWidget = remind.getNoOnWidget();
                noOnWidget = remindNoOnWidget != null ? remindNoOnWidget : 0;
                multiDays = remindMultiDays != null ? remindMultiDays : "";
                repEndDay = remindRepEndDay != null ? remindRepEndDay : "";
                rep2Num = remindRep2Num != null ? remindRep2Num : 2;
            } catch (Exception e) {
                title = history.getTitle();
                memo = history.getMemo();
            }
        } else {
            title = history.getTitle();
            memo = history.getMemo();
            // remindId is sent as 1, so the editor takes the extras, and the clone is still saved
            // as a new reminder.
            remindRef.element = 1L;
        }
        // Only mode 1 with a real history id asks the editor to remove the entry; every other case
        // sends 0.
        if (this.historyId != 0L && this.mode == 1) {
            removeHistory = this.historyId;
        }
        Context context = this.context;
        // The "clone" extra marks the launch as a copy. remindId is the copied reminder id, or 1
        // when no reminder was linked.
        context.startActivity(new Intent(context, SetReminderActivity.class).putExtra("remindId", remindRef.element).putExtra("clone", "clone")
                .putExtra("aSnooze", snooze).putExtra("aRepeat2", repeat2).putExtra("aYmd", ymd).putExtra("aHm", hm)
                .putExtra("aPreAlarm", preAlarm).putExtra("aAlertType", alertType).putExtra("aSnzRpTime", snzRpTime)
                .putExtra("aComSoon", comSoon).putExtra("aNoHistory", noHistory).putExtra("aNoOnWidget", noOnWidget).putExtra("aTitle", title)
                .putExtra("aMemo", memo).putExtra("aTcolor", titleColor).putExtra("aNcolor", noteColor).putExtra("aMultiDays", multiDays)
                .putExtra("removeHistory", removeHistory).putExtra("aRepEndDay", repEndDay).putExtra("aRep2Num", rep2Num));
    }
}
