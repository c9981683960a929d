package com.daltedex.reminderflex.model;

import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.y;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

/**
 * today and formattedDate are fixed when the model is built, so they do not roll over at midnight
 * while it lives.
 */
public final class ReminderViewModel extends ViewModel {
    public final LocalDate today = LocalDate.now();
    /**
     * Locale.US keeps the weekday abbreviation in English. Characters 5 to 10 of the result are
     * always "MM-dd".
     */
    public final DateTimeFormatter dateFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd EEE", Locale.US);
    public final String formattedDate = today.format(dateFormatter);

    public final y<String> date = new y<>(formattedDate);
    public final y<String> reminderDate = new y<>(formattedDate);
    public final y<String> selectedDate = new y<>(formattedDate);
    public final y<String> todayLabel = new y<>("");
    public final y<String> time = new y<>(LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm", Locale.US)));
    public final y<String> displayDate = new y<>(formattedDate);
    public final y<String> displayTime = new y<>(LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm", Locale.US)));
    public final y<String> snoozeName = new y<>();
    public final y<Integer> repeatMode = new y<>(0);
    public final y<Integer> repeatInterval = new y<>(6);
    public final y<Integer> repeatWeek = new y<>(0);
    public final y<Integer> repeatDayOfWeek = new y<>(0);
    public final y<Integer> enabledFlag = new y<>(0);
    public final y<String> repeat2Name = new y<>();
    public final y<Integer> repeatYear = new y<>(0);
    public final y<String> titleText = new y<>("");
    public final y<Integer> snoozeCount = new y<>(0);
    public final y<Integer> snoozeInterval = new y<>(2);
    public final y<String> repeatName = new y<>();
    public final y<Integer> ringVolume = new y<>(0);
    public final y<String> memoText = new y<>();
    public final y<String> memo = new y<>("");
    public final y<String> ringtoneName = new y<>();
    public final y<Integer> editTimes = new y<>(0);
    public final y<String> remindTime = new y<>();
    public final y<Integer> titleColor = new y<>(10);
    public final y<String> bodyText = new y<>();

    /**
     * 9999 is the same fallback used when reading "ringVolevenSilent" below, so an unset
     * preference and a fresh model agree.
     */
    public final y<Integer> silentVolume = new y<>(9999);
    public final y<String> ringtoneSetting = new y<>();
    public final y<String> ringtone = new y<>("");
    public final y<Integer> snoozeTimes = new y<>(0);
    public final y<Integer> colorIndex = new y<>(0);
    public final y<Integer> weekIndex = new y<>(0);
    public final y<Integer> monthIndex = new y<>(0);
    public final y<Integer> yearIndex = new y<>(0);
    public final y<Integer> weekdayFlag = new y<>(1);
    public final y<Integer> dayFlag = new y<>(1);
    public final y<String> repeatDate = new y<>("");

    public ReminderViewModel() { }

    public final void setColorIndex(int index) {
        colorIndex.j(index);
    }

    public final y getEnabledFlag() { return enabledFlag; }

    public final y getRepeatMode() { return repeatMode; }

    public final void setDate(String aYmd) {
        Intrinsics.checkNotNullParameter(aYmd, "aYmd");
        date.j(aYmd);
    }

    public final void setTime(String aHm) {
        Intrinsics.checkNotNullParameter(aHm, "aHm");
        time.j(aHm);
    }

    public final void setToday(String aToday) {
        Intrinsics.checkNotNullParameter(aToday, "aToday");
        todayLabel.j(aToday);
    }

    public final void setDateTime(String iDate, String timeView, String today) {
        Intrinsics.checkNotNullParameter(iDate, "iDate");
        Intrinsics.checkNotNullParameter(timeView, "timeView");
        Intrinsics.checkNotNullParameter(today, "today");
        date.j(iDate);
        time.j(timeView);
        todayLabel.j(today);
        enabledFlag.j(1);
    }

    public final void setNoteText(String text) { remindTime.j(text); }
    public final void setRingtoneSetting(String text) { ringtoneSetting.j(text); }
    public final void setRingtoneName(String text) { ringtoneName.j(text); }
    public final void setMemoText(String text) { memoText.j(text); }
    public final void setRepeatName(String text) { repeatName.j(text); }

    public final void setRepeat2Name(String inrepeat2Name) {
        Intrinsics.checkNotNullParameter(inrepeat2Name, "inrepeat2Name");
        repeat2Name.j(inrepeat2Name);
    }

    public final void setSnoozeName(String insnoozeName) {
        Intrinsics.checkNotNullParameter(insnoozeName, "insnoozeName");
        snoozeName.j(insnoozeName);
    }

    public final void setYearIndex(int index) {
        yearIndex.j(index);
    }

    public final void setSnoozeCount(int count) {
        snoozeCount.j(count);
    }

    public final void setWeekIndex(int index) {
        weekIndex.j(index);
    }

    public final void setMonthIndex(int index) {
        monthIndex.j(index);
    }

    public final void setDueDate(String text) {
        reminderDate.j(text);
    }

    public final void setRepeatDate(String rDate) {
        Intrinsics.checkNotNullParameter(rDate, "rDate");
        repeatDate.j(rDate);
    }

    public final void loadReminder(FragmentActivity activity, int loadBoolean) {
        // The user with key 1 is read first. Every default below depends on it, and a null result
        // would throw at getDateFormat.
        User type = (User) com.google.firebase.inappmessaging.internal.m_2.e(ObjectBox.boxStore, User.class, 1L);

        int ss = type.getDateFormat();

        Boolean defTime24 = type.isTime24();
        Integer intervalTime = type.getDefSettime();
        LocalDateTime setTime = LocalDateTime.now();

        // The default offset applies only on load mode 0 and only when it is non-null and
        // non-zero. For example, 15 minutes at 23:50 gives 00:05, which is why the date is taken
        // from the shifted time.
        if (loadBoolean == 0 && intervalTime != null && intervalTime != 0) {
            setTime = setTime.plusMinutes(intervalTime);
        }
        LocalDate nowdate = setTime.toLocalDate();
        LocalTime nowtime = setTime.toLocalTime();

        String dfDate2 = nowdate.format(dateFormatter);

        // This uses the shifted date, not formattedDate, so it can already be the next day.
        reminderDate.j(nowdate.format(dateFormatter));

        // UserAlert
        Integer userAlertType = type.getUserAlertType();
        // The alert type goes into editTimes and the ring length into titleColor. Readers of those
        // fields get these values.
        editTimes.j(userAlertType);
        Integer userRingLength = type.getUserRingLength();
        titleColor.j(userRingLength);

        SharedPreferences sf = activity.getSharedPreferences("PREFERENCE", 0);
        // The literal "empty" is the fallback when no ringtone is stored.
        String userRing = sf.getString("userRingtone", "empty");
        ringtone.j(userRing);

        Integer ringVolevenSilentTemp = sf.getInt("ringVolevenSilent", 9999);
        silentVolume.j(ringVolevenSilentTemp);

        // date and todayLabel both come from this one buildDateLabels result, built with the same
        // ss and loadBoolean.
        List<String> sep = o7.i_2.L(ReminderHelpersKt.buildDateLabels(ss, dfDate2, activity, today, null, loadBoolean), new String[]{"*"});

        String date2 = u6.p_2.m((Iterable) u6.p_2.q((Iterable) sep, 1), null, null, null, null, 63);

        String date3 = u6.p_2.m((Iterable) u6.p_2.r(sep), null, null, null, null, 63);

        date.j(date2);
        todayLabel.j(date3);

        String formatDate = dfDate2;

        // Only load mode 1 reformats the date by the user's date format. Other modes show the raw
        // "yyyy-MM-dd EEE" text.
        if (loadBoolean == 1) {
            Intrinsics.checkNotNull(formatDate);
            formatDate = ReminderHelpersKt.formatDate(activity, ss, formatDate);
        }

        displayDate.j(formatDate);

        // Only an explicit false selects 12-hour "hh:mm a". Otherwise the time uses "HH:mm".
        if (defTime24.equals(false)) {
            String format2 = nowtime.format(DateTimeFormatter.ofPattern("hh:mm a", Locale.US));
            time.j(format2);
            displayTime.j(format2);
        } else {
            String format2 = nowtime.format(DateTimeFormatter.ofPattern("HH:mm", Locale.US));
            time.j(format2);
            displayTime.j(format2);
        }

        // Each stored default overrides its field only when non-null. Otherwise the initial values
        // stay (0, 6 and "").
        if (type.getDefSnoo() != null) {
            repeatMode.j(type.getDefSnoo());
        }

        if (type.getDefSnTime() != null) {
            repeatInterval.j(type.getDefSnTime());
        }

        if (type.getDefAdv() != null) {
            memo.j(type.getDefAdv());
        }

        Integer defRep = type.getDefRep();
        Integer defRepNum = type.getDefRepNum();
        if (defRep != null) {
            // monthday comes from the construction-time date, not the shifted one, and yields
            // "MM-dd".
            String monthday = formattedDate.substring(5, 10);
            Intrinsics.checkNotNullExpressionValue(monthday, "substring(...)");
            Integer setYearValue = defRep;
            // When defRep is 5 and the model was created on "02-29", repeatYear is forced to 0
            // instead of 5.
            if (defRep == 5 && monthday.equals("02-29")) {
                setYearValue = 0;
            }
            repeatYear.j(setYearValue);
            // This is set only when defRep is non-null, and defRepNum is passed even if it is
            // null.
            snoozeInterval.j(defRepNum);
        }

        if (type.getDefTColor() != null) {
            Integer tcolor = type.getDefTColor();
            // A stored 0 is replaced by 1, the field's initial value, so weekdayFlag never takes 0
            // from here.
            if (tcolor == null || tcolor.intValue() != 0) {
                weekdayFlag.j(type.getDefTColor());
            } else {
                weekdayFlag.j(1);
            }
        }

        if (type.getDefNColor() != null) {
            Integer ncolor = type.getDefNColor();
            // As with weekdayFlag, a stored 0 becomes 1.
            if (ncolor == null || ncolor.intValue() != 0) {
                dayFlag.j(type.getDefNColor());
            } else {
                dayFlag.j(1);
            }
        }
    }
}
