/*
 * Turns a click on a weekday into a repeat-mode choice for the host screen. The seven IntRefs hold
 * the current state of each day and are read at click time, so the host's later changes are seen.
 * When enabled is false, the click only opens the premium dialog.
 */
package app.settings;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.reflect.KProperty;

import androidx.fragment.app.FragmentActivity;

import com.daltedex.reminderflex.model.ReminderHelper;
import com.daltedex.reminderflex.model.ReminderViewModel;

public final class DayPickerClickListener implements View.OnClickListener {
    public final boolean enabled;
    public final IntRef dayMon;
    public final IntRef dayTue;
    public final IntRef dayWed;
    public final IntRef dayThu;
    public final IntRef dayFri;
    public final IntRef daySat;
    public final IntRef daySun;
    public final RepeatFragment2 host;
    public final String dayName;

    public DayPickerClickListener(boolean enabled, IntRef dayMon, IntRef dayTue, IntRef dayWed, IntRef dayThu, IntRef dayFri, IntRef daySat, IntRef daySun, RepeatFragment2 host, String dayName, ReminderHelper reminderHelper) {
        this.enabled = enabled;
        this.dayMon = dayMon;
        this.dayTue = dayTue;
        this.dayWed = dayWed;
        this.dayThu = dayThu;
        this.dayFri = dayFri;
        this.daySat = daySat;
        this.daySun = daySun;
        this.host = host;
        this.dayName = dayName;
    }

    @Override
    public final void onClick(View repeatFragment2) {
        String itIsDay = "";
        if (this.enabled) {
            // Each day that is on adds its number, Monday "1." through Sunday "7.", always in that
            // order, so the joined string can be matched against fixed patterns.
            String monDay = this.dayMon.element == 1 ? "1." : itIsDay;
            String tueDay = this.dayTue.element == 1 ? "2." : itIsDay;
            String wedDay = this.dayWed.element == 1 ? "3." : itIsDay;
            String thuDay = this.dayThu.element == 1 ? "4." : itIsDay;
            String friDay = this.dayFri.element == 1 ? "5." : itIsDay;
            String satDay = this.daySat.element == 1 ? "6." : itIsDay;
            String sunDay = this.daySun.element == 1 ? "7." : itIsDay;
            itIsDay = monDay + tueDay + wedDay + thuDay + friDay + satDay + sunDay;

            ReminderViewModel viewModel2 = this.host.getViewModel();
            Intrinsics.checkNotNullParameter(itIsDay, "cDoW");
            // The day string is published to titleText before the mode is chosen.
            viewModel2.titleText.setValue(itIsDay);
            // An unknown dayName maps to "", which matches only when no day is set, and that case
            // is already handled first.
            String itIsDay2 = switch (this.dayName) {
                case "Mon" -> "1.";
                case "Tue" -> "2.";
                case "Wed" -> "3.";
                case "Thu" -> "4.";
                case "Fri" -> "5.";
                case "Sat" -> "6.";
                case "Sun" -> "7.";
                default -> "";
            };
            // Mode 0 means no day, 1 all seven, 2 Monday to Friday, and 3 a single day equal to
            // the clicked dayName. Anything else is 20. For example, only Wednesday on with
            // dayName "Wed" gives "3." and mode 3, while Tuesday and Thursday on give "2.4." and
            // mode 20.
            if (itIsDay.equals("")) {
                this.host.onRepeatSelected(0);
            }
            else if (itIsDay.equals("1.2.3.4.5.6.7.")) {
                this.host.onRepeatSelected(1);
            }
            else if (itIsDay.equals("1.2.3.4.5.")) {
                this.host.onRepeatSelected(2);
            }
            else if (itIsDay2.equals(itIsDay)) {
                this.host.onRepeatSelected(3);
            }
            else {
                this.host.onRepeatSelected(20);
            }
        }
        else {
            FragmentActivity requireActivity = this.host.requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
            ReminderHelper.showPremiumDialog(requireActivity, 1);
        }
    }
}
