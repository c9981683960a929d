/*
 * Click handler shared by several screens. The action code set at construction picks one of five
 * branches, and the three untyped fields hold that branch's owner object and its two extra
 * arguments, which are cast back on each click. Branch 0 opens a date picker seeded from the view
 * model's stored date, branches 1 and 2 shift a date on a holiday or reminder screen and refresh
 * its repeat text, and branch 3 stores a picked time and date in the view model and slides a panel
 * away. Any other code dismisses a tutorial hint and records that in preferences. The constructor
 * used must match the action, because onClick casts the fields to the types that branch expects,
 * and a mismatch throws ClassCastException.
 */
package app.settings;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.DatePicker;

import androidx.fragment.app.FragmentActivity;

import app.reminder.ui.TutorialAdapter;
import com.daltedex.reminderflex.model.ReminderHelpersKt;
import com.daltedex.reminderflex.model.ReminderViewModel;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public final class ActionClickListener5 implements View.OnClickListener {
    /**
     * Owner of the click: one of the fragments, or a tutorial view holder, depending on action.
     */
    public final Object $context;
    public final Object $input;
    /**
     * Extra argument whose type depends on action: an Integer for branch 0, a Kotlin ObjectRef for
     * branches 1 and 2, a View for branch 3 and an adapter otherwise.
     */
    public final Object $numSecondsAfter;
    /**
     * Integer passed on to the branch: to DateSetListener2, shiftDate or shiftDay,
     * formatRelativeDate, or compared with 1 in the tutorial branch.
     */
    public final int $numSecondsBefore;
    /**
     * Selects the onClick branch and so decides how the three fields are cast.
     */
    public final int action;

    /**
     * Used for the holiday (1) and reminder (2) date-shift branches. Both ObjectRefs are read at
     * click time, so the click sees any later change to their element.
     */
    public ActionClickListener5(androidx.fragment.app.Fragment fragment, int i7, ObjectRef objectRef, ObjectRef objectRef2, int i9) {
        this.action = i9;
        this.$context = fragment;
        this.$numSecondsBefore = i7;
        this.$input = objectRef;
        this.$numSecondsAfter = objectRef2;
    }

    /**
     * Always sets action 0, the date-picker branch. num is the first-day-of-week setting and str
     * is the fallback date string.
     */
    public ActionClickListener5(EditHistoryFragment editHistoryFragment, String str, Integer num, int i7) {
        this.action = 0;
        this.$context = editHistoryFragment;
        this.$input = str;
        this.$numSecondsAfter = num;
        this.$numSecondsBefore = i7;
    }

    /**
     * General form for branch 3 and the tutorial branch. Unlike the first constructor, the int
     * comes third here.
     */
    public ActionClickListener5(Object obj, Object obj2, int i7, Object obj3, int i9) {
        this.action = i9;
        this.$context = obj;
        this.$input = obj2;
        this.$numSecondsBefore = i7;
        this.$numSecondsAfter = obj3;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action;
        action = this.action;
        int firstDayOfWeek = 6;
        int index = this.$numSecondsBefore;
        Object after = this.$numSecondsAfter;
        Object input = this.$input;
        Object context = this.$context;
        switch (action) {
            case 0:
                EditHistoryFragment editHistoryFragment = (EditHistoryFragment) context;
                String str = (String) input;
                Integer num = (Integer) after;
                String storedDate = editHistoryFragment.getViewModel().reminderDate.getValue();
                // A stored date is used only if it is 14 characters long. Otherwise the passed
                // string is used if it is also 14 characters, else today's date as a string.
                if (storedDate == null || StringsKt.isBlank(storedDate) || storedDate.length() != 14) {
                    str = (str == null || str.length() != 14) ? editHistoryFragment.today.toString() : str;
                } else {
                    str = storedDate;
                }
                // Maps the stored first day of the week (1 = Monday ... 7 = Sunday) to Calendar's numbering.
                if (num.intValue() != 1) {
                    if (num.intValue() == 2) {
                        firstDayOfWeek = 3;
                    } else if (num.intValue() == 3) {
                        firstDayOfWeek = 4;
                    } else if (num.intValue() == 4) {
                        firstDayOfWeek = 5;
                    } else if (num.intValue() != 5) {
                        if (num.intValue() == 6) {
                            firstDayOfWeek = 7;
                        } else if (num.intValue() == 7) {
                            firstDayOfWeek = 1;
                        } else {
                            firstDayOfWeek = 2;
                        }
                    }
                } else {
                    firstDayOfWeek = 2;
                }
                // Reads fixed positions of a yyyy-MM-dd prefix: chars 0-3 are the year, 5-6 the
                // month and 8-9 the day. The month is made zero-based for DatePickerDialog, so
                // "03" becomes 2.
                String substring = str.substring(0, 4);
                Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                int year = Integer.parseInt(substring);
                String substring2 = str.substring(5, 7);
                Intrinsics.checkNotNullExpressionValue(substring2, "substring(...)");
                int month = Integer.parseInt(substring2) - 1;
                String substring3 = str.substring(8, 10);
                Intrinsics.checkNotNullExpressionValue(substring3, "substring(...)");
                int day = Integer.parseInt(substring3);
                // Falls back to Calendar.YEAR, MONTH and DAY_OF_MONTH, which are fields 1, 2 and
                // 5.
                if (StringsKt.isBlank(str)) {
                    Calendar calendar = Calendar.getInstance();
                    Intrinsics.checkNotNullExpressionValue(calendar, "getInstance(...)");
                    year = calendar.get(1);
                    month = calendar.get(2);
                    day = calendar.get(5);
                }
                // The dialog is kept in the fragment's datePicker field, where the next steps read
                // it back. DateSetListener2 receives the index and 1.
                DatePicker datePicker = (editHistoryFragment.datePicker = new DatePickerDialog(editHistoryFragment.requireActivity(), new DateSetListener2(editHistoryFragment, index, 1), year, month, day)).getDatePicker();
                if (datePicker != null) {
                    datePicker.setFirstDayOfWeek(firstDayOfWeek);
                }
                DatePickerDialog datePickerDialog = editHistoryFragment.datePicker;
                if (datePickerDialog != null) {
                    DatePicker datePicker2 = datePickerDialog.getDatePicker();
                    if (datePicker2 != null) {
                        // Caps the selection at now plus one second, so future days cannot be
                        // picked but today still can.
                        datePicker2.setMaxDate(System.currentTimeMillis() + 1000);
                    }
                }
                Dialog dialog = editHistoryFragment.datePicker;
                Intrinsics.checkNotNull(dialog);
                dialog.show();
                return;
            case 1:
                SetHolidayFragment setHolidayFragment = (SetHolidayFragment) context;
                ObjectRef objectRef = (ObjectRef) input;
                ObjectRef objectRef2 = (ObjectRef) after;
                // Hides button6 if the memo focus listener had shown it, keeping rightCardVisible
                // in step with the button.
                if (setHolidayFragment.rightCardVisible == 1) {
                    setHolidayFragment.getBinding().button6.setVisibility(View.GONE);
                    setHolidayFragment.rightCardVisible = 0;
                }
                view.performHapticFeedback(6);
                setHolidayFragment.shiftDate(index, 2);
                // Resets the snooze count to 0 before the repeat text is rebuilt from the current
                // ObjectRef values.
                setHolidayFragment.getViewModel().setSnoozeCount(0);
                setHolidayFragment.updateRepeatText(index, null, (Integer) objectRef.element, (Integer) objectRef2.element);
                return;
            case 2:
                SetReminderFragment setReminderFragment = (SetReminderFragment) context;
                ObjectRef objectRef3 = (ObjectRef) input;
                ObjectRef objectRef4 = (ObjectRef) after;
                // Same steps as branch 1, but on the reminder screen, where hintPending tracks
                // attachmentLayout.
                if (setReminderFragment.hintPending == 1) {
                    setReminderFragment.getBinding().attachmentLayout.setVisibility(View.GONE);
                    setReminderFragment.hintPending = 0;
                }
                view.performHapticFeedback(6);
                setReminderFragment.shiftDay(index, 2);
                setReminderFragment.getViewModel().setSnoozeCount(0);
                setReminderFragment.formatRepeatText(index, null, (Integer) objectRef3.element, (Integer) objectRef4.element);
                return;
            case 3:
                SetReminderFragment setReminderFragment2 = (SetReminderFragment) context;
                LocalTime localTime = (LocalTime) input;
                View view2 = (View) after;
                Intrinsics.checkNotNull(localTime);
                LocalDate localDate = setReminderFragment2.today;
                Intrinsics.checkNotNullExpressionValue(localDate, "curDate");
                Boolean valueOf = Boolean.valueOf(setReminderFragment2.isNewReminder);
                Boolean bool = Boolean.FALSE;
                // Uses a 12-hour pattern with AM/PM when isNewReminder is false and 24-hour
                // otherwise. Locale.US fixes the AM/PM text, so 14:05 gives "02:05 PM" or "14:05".
                DateTimeFormatter ofPattern = DateTimeFormatter.ofPattern(valueOf.equals(bool) ? "hh:mm a" : "HH:mm", Locale.US);
                String format = localTime.format(ofPattern);
                Intrinsics.checkNotNull(format);
                setReminderFragment2.getViewModel().setTime(format);
                FragmentActivity requireActivity = setReminderFragment2.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                // Splits formatRelativeDate's result on "*". The first piece goes to snoozeLabel
                // and the rest are joined with ", " into soundLabel. With no "*", the whole text
                // is the head and the tail is empty.
                List parts = kotlin.text.StringsKt.split(com.daltedex.reminderflex.model.ReminderHelpersKt.formatRelativeDate(index, null, requireActivity, localDate, localDate, 0), new String[]{"*"}, false, 0);
                String headText = kotlin.collections.CollectionsKt.joinToString(kotlin.collections.CollectionsKt.take(parts, 1), ", ", "", "", -1, "...", null);
                String tailText = kotlin.collections.CollectionsKt.joinToString(kotlin.collections.CollectionsKt.drop(parts, 1), ", ", "", "", -1, "...", null);
                setReminderFragment2.getBinding().snoozeLabel.setText(headText);
                setReminderFragment2.getBinding().soundLabel.setText(tailText);
                setReminderFragment2.getBinding().soundLabel.setTextColor(setReminderFragment2.defaultTextColor);
                // Stores the date in the "yyyy-MM-dd EEE" form, which is 14 characters with a
                // three-letter English day, matching the length branch 0 checks for.
                DateTimeFormatter ofPattern2 = DateTimeFormatter.ofPattern("yyyy-MM-dd EEE", Locale.US);
                String format2 = localDate.format(ofPattern2);
                ReminderViewModel viewModel = setReminderFragment2.getViewModel();
                Intrinsics.checkNotNull(format2);
                viewModel.reminderDate.setValue(format2);
                // Slide the picker panel out to the right before hiding it.
                Animation translateAnimation = new TranslateAnimation(0.0f, view2.getWidth(), 0.0f, 0.0f);
                translateAnimation.setDuration(500L);
                // fillAfter keeps the moved position once the animation ends. The layout is set
                // GONE right after the animation starts.
                translateAnimation.setFillAfter(true);
                setReminderFragment2.getBinding().weekLayout.startAnimation(translateAnimation);
                setReminderFragment2.getBinding().weekLayout.setVisibility(View.GONE);
                return;
            default:
                TutorialAdapter.TutorialViewHolder tutorialViewHolder = (TutorialAdapter.TutorialViewHolder) context;
                SharedPreferences sharedPreferences = (SharedPreferences) input;
                TutorialAdapter tutorialAdapter = (TutorialAdapter) after;
                // Hides the hint rows and sets "fukidashiTryRinging" to 1. Only when index is 1
                // does it also set "showStep1" to 2. notifyItemChanged(0) then makes the adapter
                // rebind the first item.
                tutorialViewHolder.getBinding().bottomLayout.setVisibility(View.GONE);
                tutorialViewHolder.getBinding().dividerTwo.setVisibility(View.GONE);
                sharedPreferences.edit().putInt("fukidashiTryRinging", 1).apply();
                if (index == 1) {
                    SharedPreferences.Editor edit2 = sharedPreferences.edit();
                    if (edit2 != null) {
                        SharedPreferences.Editor putInt = edit2.putInt("showStep1", 2);
                        if (putInt != null) {
                            putInt.apply();
                        }
                    }
                }
                tutorialAdapter.notifyItemChanged(0);
                return;
        }
    }
}
