package app.settings;

import android.view.View;
import android.view.animation.TranslateAnimation;

import app.reminder.ui.TutorialAdapter;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;

/**
 * One click listener serving several screens. The kind field picks the branch, and type, unit and
 * position change meaning per branch, so each branch casts them to its own types. Any kind other
 * than 0 to 3 runs the tutorial branch.
 */
public final class MultiClickListener implements View.OnClickListener {
    public final int kind;
    public final Object mContext;
    public final int position;
    public final Object type;
    public final Object unit;

    /**
     * Used with kinds 2 and 3. The two references are read when the click happens, not when the
     * listener is built.
     */
    public MultiClickListener(androidx.fragment.app.Fragment fragment, int i, h7.t_2 objectRef, h7.t_2 objectRef2, int i8) {
        this.kind = i8;
        this.mContext = fragment;
        this.position = i;
        this.type = objectRef;
        this.unit = objectRef2;
    }

    public MultiClickListener(Object obj, Object obj2, int i, Object obj3, int i8) {
        this.kind = i8;
        this.mContext = obj;
        this.type = obj2;
        this.position = i;
        this.unit = obj3;
    }

    /**
     * Always builds kind 0. Here str is the fallback date text and num is the week-start setting.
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
                m7.d_2<Object>[] kPropertyArr = EditHistoryFragment.bindingDelegates;
                String d8 = editHistoryFragment.getViewModel().selectedDate.d();
                // The stored date is used only when it is exactly 14 characters, the length of the
                // "yyyy-MM-dd EEE" form; otherwise str is used.
                if (d8 == null || o7.i_2.J(d8) || d8.length() != 14) {
                    d8 = str;
                }
                // Maps the setting to Calendar day constants (SUNDAY = 1 to SATURDAY = 7): 1→2,
                // 2→3, 3→4, 4→5, 5 keeps the initial 6, 6→7, 7→1, and anything else gives 2.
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
                int i11 = com.google.firebase.inappmessaging.internal.k_2.e(0, 4, d8, "substring(...)");
                String substring = d8.substring(5, 7);
                h7.k_2.d(substring, "substring(...)");
                // The month text is 1-based but DatePickerDialog expects 0-based months, so "03"
                // becomes 2.
                int parseInt = Integer.parseInt(substring) - 1;
                int i12 = com.google.firebase.inappmessaging.internal.k_2.e(8, 10, d8, "substring(...)");
                // In this case the picker opens on today's date. Calendar's MONTH field is already
                // 0-based, so it needs no adjustment.
                if (o7.i_2.J(d8)) {
                    Calendar calendar = Calendar.getInstance();
                    h7.k_2.d(calendar, "getInstance(...)");
                    int i13 = calendar.get(1);
                    i = calendar.get(2);
                    i11 = i13;
                    i12 = calendar.get(5);
                } else {
                    i = parseInt;
                }
                // The dialog is kept on the fragment, and DateSetListener2 receives this
                // listener's position.
                editHistoryFragment.datePicker = new android.app.DatePickerDialog(editHistoryFragment.requireActivity(), new DateSetListener2(editHistoryFragment, i10, 0), i11, i, i12);
                android.widget.DatePicker datePicker = ((android.app.DatePickerDialog) editHistoryFragment.datePicker).getDatePicker();
                // The first day of week is set on the picker after the dialog is built and before
                // it is shown.
                if (datePicker != null) {
                    datePicker.setFirstDayOfWeek(i8);
                }
                android.app.Dialog dialog = editHistoryFragment.datePicker;
                h7.k_2.b(dialog);
                dialog.show();
                return;
            case 1:
                SetHolidayFragment setHolidayFragment = (SetHolidayFragment) obj3;
                LocalTime localTime = (LocalTime) obj2;
                View view2 = (View) obj;
                m7.d_2<Object>[] kPropertyArr2 = SetHolidayFragment.bindingProperties;
                int i14 = this.position;
                h7.k_2.b(localTime);
                LocalDate localDate = setHolidayFragment.today;
                h7.k_2.d(localDate, "curDate");
                // Non-premium users get 12-hour "hh:mm a" text and premium users get "HH:mm".
                // ActionClickListener6 kind 3 parses the stored time by the same rule, so both
                // places must change together.
                boolean c8 = java.lang.Boolean.valueOf(setHolidayFragment.isPremium).equals(java.lang.Boolean.FALSE);
                String format = localTime.format(DateTimeFormatter.ofPattern(c8 ? "hh:mm a" : "" + "HH:mm", java.util.Locale.US));
                com.daltedex.reminderflex.model.ReminderViewModel viewModel = setHolidayFragment.getViewModel();
                h7.k_2.b(format);
                viewModel.setTime(format);
                com.daltedex.reminderflex.model.ReminderHelpersKt reminderHelpersKt = setHolidayFragment.holidayRepository;
                androidx.fragment.app.FragmentActivity requireActivity = setHolidayFragment.requireActivity();
                h7.k_2.d(requireActivity, "requireActivity(...)");
                reminderHelpersKt.getClass();
                // The formatRelativeDate output is split on "*", and the parts go to priorityText and
                // webView.
                java.util.List list = o7.i_2.L(com.daltedex.reminderflex.model.ReminderHelpersKt.formatRelativeDate(i14, null, requireActivity, localDate, localDate, 0), new String[]{"*"});
                String m = u6.p_2.m((Iterable) u6.p_2.q((Iterable) list, 1), null, null, null, null, 63);
                String m8 = u6.p_2.m((Iterable) u6.p_2.r(list), null, null, null, null, 63);
                setHolidayFragment.getBinding14().priorityText.setText(m);
                setHolidayFragment.getBinding14().webView.setText(m8);
                setHolidayFragment.getBinding14().webView.setTextColor(setHolidayFragment.defaultTextColor);
                // Locale.US keeps the weekday in English, which gives the 14-character "yyyy-MM-dd
                // EEE" form.
                String format2 = localDate.format(DateTimeFormatter.ofPattern("yyyy-MM-dd EEE", java.util.Locale.US));
                com.daltedex.reminderflex.model.ReminderViewModel viewModel2 = setHolidayFragment.getViewModel();
                h7.k_2.b(format2);
                viewModel2.reminderDate.j(format2);
                // Slides bottomLayout right by view2's width over 500 ms. Because fillAfter holds
                // the end position, the layout is then set GONE.
                TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, view2.getWidth(), 0.0f, 0.0f);
                translateAnimation.setDuration(500L);
                translateAnimation.setFillAfter(true);
                setHolidayFragment.getBinding14().bottomLayout.startAnimation(translateAnimation);
                setHolidayFragment.getBinding14().bottomLayout.setVisibility(8);
                return;
            case 2:
                SetHolidayFragment setHolidayFragment2 = (SetHolidayFragment) obj3;
                h7.t_2 objectRef = (h7.t_2) obj2;
                h7.t_2 objectRef2 = (h7.t_2) obj;
                int i15 = setHolidayFragment2.rightCardVisible;
                int i16 = this.position;
                // The right card is hidden and its flag cleared before the date moves.
                if (i15 == 1) {
                    setHolidayFragment2.getBinding14().rightCard.setVisibility(8);
                    setHolidayFragment2.rightCardVisible = 0;
                }
                // The value 6 is HapticFeedbackConstants.CONTEXT_CLICK.
                view.performHapticFeedback(6);
                setHolidayFragment2.shiftDate(i16, 1);
                // The snooze count is reset before the repeat text is rebuilt, so the rebuild runs
                // with a count of 0.
                setHolidayFragment2.getViewModel().setSnoozeCount(0);
                setHolidayFragment2.updateRepeatText(i16, null, (Integer) objectRef.a, (Integer) objectRef2.a);
                return;
            case 3:
                SetReminderFragment setReminderFragment = (SetReminderFragment) obj3;
                h7.t_2 objectRef3 = (h7.t_2) obj2;
                h7.t_2 objectRef4 = (h7.t_2) obj;
                int i17 = setReminderFragment.hintPending;
                int i18 = this.position;
                // Same sequence as kind 2, applied to SetReminderFragment's hint card and
                // shiftDay.
                if (i17 == 1) {
                    setReminderFragment.getBinding32().hintCard.setVisibility(8);
                    setReminderFragment.hintPending = 0;
                }
                view.performHapticFeedback(6);
                setReminderFragment.shiftDay(i18, 1);
                setReminderFragment.getViewModel().setSnoozeCount(0);
                setReminderFragment.formatRepeatText(i18, null, (Integer) objectRef3.a, (Integer) objectRef4.a);
                return;
            default:
                TutorialAdapter.TutorialViewHolder tutorialViewHolder = (TutorialAdapter.TutorialViewHolder) obj3;
                android.content.SharedPreferences sharedPreferences = (android.content.SharedPreferences) obj2;
                androidx.recyclerview.widget.RecyclerView.Adapter adapter = (TutorialAdapter) obj;
                int i19 = this.position;
                tutorialViewHolder.binding.bubbleView.setVisibility(8);
                tutorialViewHolder.binding.bubbleTailView.setVisibility(8);
                // The tick flag is written on every click, but showStep1 = 2 is written only for
                // position 1.
                sharedPreferences.edit().putInt("fukidashiWhatTick", 1).apply();
                if (i19 == 1) {
                    android.content.SharedPreferences.Editor edit = sharedPreferences.edit();
                    android.content.SharedPreferences.Editor putInt = edit != null ? edit.putInt("showStep1", 2) : null;
                    if (putInt != null) {
                        putInt.apply();
                    }
                }
                // Only item 0 is refreshed, whatever position was clicked.
                adapter.notifyItemChanged(0);
                return;
        }
    }
}
