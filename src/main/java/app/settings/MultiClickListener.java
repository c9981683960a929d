/*
 * Runs one of five click actions chosen by kind: opens a date picker for a history entry, applies
 * a chosen time and date to the holiday screen, moves a date forward on either of two reminder
 * screens, or dismisses a tutorial hint. The caller supplies a context object, two more operands
 * and an int position, and each branch casts them to the types it needs. Branches 1 and 2 read and
 * write SetHolidayFragment state (rightCardVisible, today, the view model), which
 * TimeFocusListener and ActionClickListener6 also use.
 */
package app.settings;

import android.view.View;
import android.view.animation.TranslateAnimation;

import app.reminder.ui.TutorialAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;

public final class MultiClickListener implements View.OnClickListener {
    public final int kind;
    public final Object mContext;
    public final int position;
    public final Object type;
    public final Object unit;

    /**
     * Used for the date-shift branches: type and unit hold Ref.ObjectRef boxes whose Integer
     * contents are read at click time, so later changes by the caller are seen.
     */
    public MultiClickListener(androidx.fragment.app.Fragment fragment, int i, kotlin.jvm.internal.Ref.ObjectRef objectRef, kotlin.jvm.internal.Ref.ObjectRef objectRef2, int i8) {
        this.kind = i8;
        this.mContext = fragment;
        this.position = i;
        this.type = objectRef;
        this.unit = objectRef2;
    }

    /**
     * Generic form; the argument order (context, type, position, unit, kind) differs from the
     * fragment constructor above, which takes position second.
     */
    public MultiClickListener(Object obj, Object obj2, int i, Object obj3, int i8) {
        this.kind = i8;
        this.mContext = obj;
        this.type = obj2;
        this.position = i;
        this.unit = obj3;
    }

    /**
     * Always builds the date-picker branch, kind 0.
     */
    public MultiClickListener(EditHistoryFragment editHistoryFragment, String str, Integer num, int i) {
        this.kind = 0;
        this.mContext = editHistoryFragment;
        this.type = str;
        this.unit = num;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i;
        int i8 = 6;
        int i9 = this.kind;
        int i10 = this.position;
        Object obj = this.unit;
        Object obj2 = this.type;
        Object obj3 = this.mContext;
        switch (i9) {
            case 0:
                EditHistoryFragment editHistoryFragment = (EditHistoryFragment) obj3;
                String str = (String) obj2;
                Integer num = (Integer) obj;
                String d8 = editHistoryFragment.getViewModel().selectedDate.getValue();
                // A usable selectedDate is exactly 14 characters, the length of the "yyyy-MM-dd
                // EEE" form; any other value falls back to the date string given to the
                // constructor.
                if (d8 == null || StringsKt.isBlank(d8) || d8.length() != 14) {
                    d8 = str;
                }
                // Maps the app's weekday setting to a Calendar constant: 1 gives 2 (MONDAY), 2 to
                // 6 give 3 to 7, 7 gives 1 (SUNDAY), and any other value gives MONDAY. Setting 5
                // keeps the initial 6.
                int intValue = num.intValue();
                if (intValue == 1) {
                    i8 = 2;
                } else if (intValue == 2) {
                    i8 = 3;
                } else if (intValue == 3) {
                    i8 = 4;
                } else if (intValue == 4) {
                    i8 = 5;
                } else if (intValue != 5) {
                    i8 = intValue == 6 ? 7 : intValue == 7 ? 1 : 2;
                }
                // Year, month and day come from fixed positions 0-4, 5-7 and 8-10 of the
                // "yyyy-MM-dd" prefix.
                int i11 = Integer.parseInt(d8.substring(0, 4));
                String substring = d8.substring(5, 7);
                Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                // DatePickerDialog takes zero-based months, so "05" becomes 4.
                int parseInt = Integer.parseInt(substring) - 1;
                int i12 = Integer.parseInt(d8.substring(8, 10));
                if (StringsKt.isBlank(d8)) {
                    Calendar calendar = Calendar.getInstance();
                    Intrinsics.checkNotNullExpressionValue(calendar, "getInstance(...)");
                    int i13 = calendar.get(1);
                    i = calendar.get(2);
                    i11 = i13;
                    i12 = calendar.get(5);
                } else {
                    i = parseInt;
                }
                // The picker is stored on the fragment so it can be reached later;
                // DateSetListener2 gets the position to report the chosen date back to the right
                // entry.
                editHistoryFragment.datePicker = new android.app.DatePickerDialog(editHistoryFragment.requireActivity(), new DateSetListener2(editHistoryFragment, i10, 0), i11, i, i12);
                android.widget.DatePicker datePicker = ((android.app.DatePickerDialog) editHistoryFragment.datePicker).getDatePicker();
                if (datePicker != null) {
                    datePicker.setFirstDayOfWeek(i8);
                }
                android.app.Dialog dialog = editHistoryFragment.datePicker;
                Intrinsics.checkNotNull(dialog);
                dialog.show();
                return;
            case 1:
                SetHolidayFragment setHolidayFragment = (SetHolidayFragment) obj3;
                LocalTime localTime = (LocalTime) obj2;
                View view2 = (View) obj;
                int i14 = this.position;
                Intrinsics.checkNotNull(localTime);
                LocalDate localDate = setHolidayFragment.today;
                Intrinsics.checkNotNullExpressionValue(localDate, "curDate");
                boolean c8 = java.lang.Boolean.valueOf(setHolidayFragment.isPremium).equals(java.lang.Boolean.FALSE);
                // Users who are not premium get the time stored as "hh:mm a" and premium users as
                // "HH:mm", which matches the parsing done in ActionClickListener6 kind 3.
                String format = localTime.format(DateTimeFormatter.ofPattern(c8 ? "hh:mm a" : "" + "HH:mm", java.util.Locale.US));
                com.daltedex.reminderflex.model.ReminderViewModel viewModel = setHolidayFragment.getViewModel();
                Intrinsics.checkNotNull(format);
                viewModel.setTime(format);
                androidx.fragment.app.FragmentActivity requireActivity = setHolidayFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                // The formatRelativeDate output is split on "*", and the parts go to priorityText and
                // webView.
                java.util.List list = kotlin.text.StringsKt.split(com.daltedex.reminderflex.model.ReminderHelpersKt.formatRelativeDate(i14, null, requireActivity, localDate, localDate, 0), new String[]{"*"}, false, 0);
                // For example a result of "A*B*C" puts "A" in emptyText2 and "B, C" in
                // optionText3; limit -1 means no truncation, and a result without "*" leaves
                // optionText3 empty.
                String m = kotlin.collections.CollectionsKt.joinToString(kotlin.collections.CollectionsKt.take(list, 1), ", ", "", "", -1, "...", null);
                String m8 = kotlin.collections.CollectionsKt.joinToString(kotlin.collections.CollectionsKt.drop(list, 1), ", ", "", "", -1, "...", null);
                setHolidayFragment.getBinding().emptyText2.setText(m);
                setHolidayFragment.getBinding().optionText3.setText(m8);
                setHolidayFragment.getBinding().optionText3.setTextColor(setHolidayFragment.defaultTextColor);
                // Both dates passed to formatRelativeDate are the fragment's today, and that same
                // date is stored as "yyyy-MM-dd EEE".
                String format2 = localDate.format(DateTimeFormatter.ofPattern("yyyy-MM-dd EEE", java.util.Locale.US));
                com.daltedex.reminderflex.model.ReminderViewModel viewModel2 = setHolidayFragment.getViewModel();
                Intrinsics.checkNotNull(format2);
                viewModel2.reminderDate.setValue(format2);
                // The panel slides right by the clicked view's width over 500 ms; fillAfter keeps
                // it at the end position, and it is then set to GONE.
                TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, view2.getWidth(), 0.0f, 0.0f);
                translateAnimation.setDuration(500L);
                translateAnimation.setFillAfter(true);
                setHolidayFragment.getBinding().panelLayout.startAnimation(translateAnimation);
                setHolidayFragment.getBinding().panelLayout.setVisibility(View.GONE);
                return;
            case 2:
                SetHolidayFragment setHolidayFragment2 = (SetHolidayFragment) obj3;
                kotlin.jvm.internal.Ref.ObjectRef objectRef = (kotlin.jvm.internal.Ref.ObjectRef) obj2;
                kotlin.jvm.internal.Ref.ObjectRef objectRef2 = (kotlin.jvm.internal.Ref.ObjectRef) obj;
                int i15 = setHolidayFragment2.rightCardVisible;
                int i16 = this.position;
                // Any open right-hand card is closed first and its flag set back to 0, as the
                // other listeners on this fragment do.
                if (i15 == 1) {
                    setHolidayFragment2.getBinding().button6.setVisibility(View.GONE);
                    setHolidayFragment2.rightCardVisible = 0;
                }
                view.performHapticFeedback(6);
                // The date for this position moves forward by one, the snooze count goes back to
                // 0, and the repeat text is rebuilt from the two boxed values as they are now.
                setHolidayFragment2.shiftDate(i16, 1);
                setHolidayFragment2.getViewModel().setSnoozeCount(0);
                setHolidayFragment2.updateRepeatText(i16, null, (Integer) objectRef.element, (Integer) objectRef2.element);
                return;
            case 3:
                SetReminderFragment setReminderFragment = (SetReminderFragment) obj3;
                kotlin.jvm.internal.Ref.ObjectRef objectRef3 = (kotlin.jvm.internal.Ref.ObjectRef) obj2;
                kotlin.jvm.internal.Ref.ObjectRef objectRef4 = (kotlin.jvm.internal.Ref.ObjectRef) obj;
                // Same steps as the branch above, but on SetReminderFragment, using hintPending
                // and attachmentLayout in place of the right-hand card.
                int i17 = setReminderFragment.hintPending;
                int i18 = this.position;
                if (i17 == 1) {
                    setReminderFragment.getBinding().attachmentLayout.setVisibility(View.GONE);
                    setReminderFragment.hintPending = 0;
                }
                view.performHapticFeedback(6);
                setReminderFragment.shiftDay(i18, 1);
                setReminderFragment.getViewModel().setSnoozeCount(0);
                setReminderFragment.formatRepeatText(i18, null, (Integer) objectRef3.element, (Integer) objectRef4.element);
                return;
            default:
                TutorialAdapter.TutorialViewHolder tutorialViewHolder = (TutorialAdapter.TutorialViewHolder) obj3;
                android.content.SharedPreferences sharedPreferences = (android.content.SharedPreferences) obj2;
                androidx.recyclerview.widget.RecyclerView.Adapter adapter = (TutorialAdapter) obj;
                int i19 = this.position;
                // The hint row and its divider are hidden at once, and fukidashiWhatTick is saved
                // so the hint is not shown again.
                tutorialViewHolder.getBinding().topLayout.setVisibility(View.GONE);
                tutorialViewHolder.getBinding().dividerOne.setVisibility(View.GONE);
                sharedPreferences.edit().putInt("fukidashiWhatTick", 1).apply();
                // Only the holder at position 1 also writes showStep1 = 2; a null editor there
                // skips that write.
                if (i19 == 1) {
                    android.content.SharedPreferences.Editor edit = sharedPreferences.edit();
                    android.content.SharedPreferences.Editor putInt = edit != null ? edit.putInt("showStep1", 2) : null;
                    if (putInt != null) {
                        putInt.apply();
                    }
                }
                // Item 0 is rebound so the adapter redraws the first row with the saved flags.
                adapter.notifyItemChanged(0);
                return;
        }
    }
}
