/*
 * Holds the reminder editor's state as LiveData, seeded at construction from today's date and the
 * current clock. loadReminder refills that state from the stored user defaults (the User record
 * with id 1) and the PREFERENCE shared preferences. The setters each write a single LiveData,
 * except setDateTime, which writes date, time and todayLabel and raises enabledFlag to 1. Several
 * fields are second names for the same LiveData object, so a write through one name is seen
 * through the other.
 */
package com.daltedex.reminderflex.model;

import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ReminderViewModel extends ViewModel {
    /**
     * today and formattedDate are read once, when the view model is created, and do not follow the
     * clock afterwards. date, reminderDate, selectedDate and displayDate all start from that
     * string.
     */
    public final LocalDate today = LocalDate.now();
    /**
     * With Locale.US this pattern gives a ten-character yyyy-MM-dd part, a space, and a
     * three-letter English weekday. loadReminder relies on that layout when it slices characters 5
     * to 10.
     */
    public final DateTimeFormatter dateFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd EEE", Locale.US);
    public final String formattedDate = today.format(dateFormatter);

    public final MutableLiveData<String> date = new MutableLiveData<>(formattedDate);
    public final MutableLiveData<String> reminderDate = new MutableLiveData<>(formattedDate);
    public final MutableLiveData<String> selectedDate = new MutableLiveData<>(formattedDate);
    public final MutableLiveData<String> todayLabel = new MutableLiveData<>("");
    /**
     * time and displayTime each start with the clock in 24-hour HH:mm. loadReminder later rewrites
     * both using the user's 12- or 24-hour choice.
     */
    public final MutableLiveData<String> time = new MutableLiveData<>(LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm", Locale.US)));
    public final MutableLiveData<String> displayDate = new MutableLiveData<>(formattedDate);
    public final MutableLiveData<String> displayTime = new MutableLiveData<>(LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm", Locale.US)));
    public final MutableLiveData<String> snoozeName = new MutableLiveData<>();
    public final MutableLiveData<Integer> repeatMode = new MutableLiveData<>(0);
    public final MutableLiveData<Integer> repeatInterval = new MutableLiveData<>(6);
    public final MutableLiveData<Integer> repeatWeek = new MutableLiveData<>(0);
    public final MutableLiveData<Integer> repeatDayOfWeek = new MutableLiveData<>(0);
    public final MutableLiveData<Integer> enabledFlag = new MutableLiveData<>(0);
    public final MutableLiveData<String> repeat2Name = new MutableLiveData<>();
    public final MutableLiveData<Integer> repeatYear = new MutableLiveData<>(0);
    public final MutableLiveData<String> titleText = new MutableLiveData<>("");
    public final MutableLiveData<Integer> snoozeCount = new MutableLiveData<>(0);
    public final MutableLiveData<Integer> snoozeInterval = new MutableLiveData<>(2);
    public final MutableLiveData<String> repeatName = new MutableLiveData<>();
    public final MutableLiveData<Integer> ringVolume = new MutableLiveData<>(0);
    public final MutableLiveData<String> memoText = new MutableLiveData<>();
    public final MutableLiveData<String> memo = new MutableLiveData<>("");
    public final MutableLiveData<String> ringtoneName = new MutableLiveData<>();
    public final MutableLiveData<Integer> editTimes = new MutableLiveData<>(0);
    public final MutableLiveData<String> remindTime = new MutableLiveData<>();
    public final MutableLiveData<Integer> titleColor = new MutableLiveData<>(10);
    public final MutableLiveData<String> bodyText = new MutableLiveData<>();

    /**
     * 9999 matches the fallback loadReminder uses when ringVolevenSilent has not been stored.
     */
    public final MutableLiveData<Integer> silentVolume = new MutableLiveData<>(9999);
    public final MutableLiveData<String> ringtoneSetting = new MutableLiveData<>();
    public final MutableLiveData<String> ringtone = new MutableLiveData<>("");
    public final MutableLiveData<Integer> snoozeTimes = new MutableLiveData<>(0);
    public final MutableLiveData<Integer> colorIndex = new MutableLiveData<>(0);
    public final MutableLiveData<Integer> weekIndex = new MutableLiveData<>(0);
    public final MutableLiveData<Integer> monthIndex = new MutableLiveData<>(0);
    public final MutableLiveData<Integer> yearIndex = new MutableLiveData<>(0);
    public final MutableLiveData<Integer> weekdayFlag = new MutableLiveData<>(1);
    public final MutableLiveData<Integer> dayFlag = new MutableLiveData<>(1);
    public final MutableLiveData<String> repeatDate = new MutableLiveData<>("");
    /** The names fragment_set_holiday's expressions (ReminderSetBinding) read the same LiveData by. */
    public final MutableLiveData<String> notisettingtext = remindTime;
    public final MutableLiveData<String> soundinfo = bodyText;
    public final MutableLiveData<String> reminderSummary = repeatName;
    public final MutableLiveData<String> remindSetDate = date;
    public final MutableLiveData<String> remindSetTime = time;
    public final MutableLiveData<String> remindSetTimeDays = todayLabel;
    public final MutableLiveData<String> ringtonename = ringtoneSetting;

    public ReminderViewModel() { }

    public final void setColorIndex(int index) {
        colorIndex.setValue(index);
    }

    public final MutableLiveData getEnabledFlag() { return enabledFlag; }

    public final MutableLiveData getRepeatMode() { return repeatMode; }

    public final void setDate(String aYmd) {
        Intrinsics.checkNotNullParameter(aYmd, "aYmd");
        date.setValue(aYmd);
    }

    public final void setTime(String aHm) {
        Intrinsics.checkNotNullParameter(aHm, "aHm");
        time.setValue(aHm);
    }

    public final void setToday(String aToday) {
        Intrinsics.checkNotNullParameter(aToday, "aToday");
        todayLabel.setValue(aToday);
    }

    /**
     * Unlike the single setters, this one also sets enabledFlag to 1.
     */
    public final void setDateTime(String iDate, String timeView, String today) {
        Intrinsics.checkNotNullParameter(iDate, "iDate");
        Intrinsics.checkNotNullParameter(timeView, "timeView");
        Intrinsics.checkNotNullParameter(today, "today");
        date.setValue(iDate);
        time.setValue(timeView);
        todayLabel.setValue(today);
        enabledFlag.setValue(1);
    }

    /**
     * remindTime is the same object as notisettingtext, so this write shows under both names.
     */
    public final void setNoteText(String text) { remindTime.setValue(text); }
    public final void setRingtoneSetting(String text) { ringtoneSetting.setValue(text); }
    public final void setRingtoneName(String text) { ringtoneName.setValue(text); }
    public final void setMemoText(String text) { memoText.setValue(text); }
    public final void setRepeatName(String text) { repeatName.setValue(text); }

    public final void setRepeat2Name(String inrepeat2Name) {
        Intrinsics.checkNotNullParameter(inrepeat2Name, "inrepeat2Name");
        repeat2Name.setValue(inrepeat2Name);
    }

    public final void setSnoozeName(String insnoozeName) {
        Intrinsics.checkNotNullParameter(insnoozeName, "insnoozeName");
        snoozeName.setValue(insnoozeName);
    }

    public final void setYearIndex(int index) {
        yearIndex.setValue(index);
    }

    public final void setSnoozeCount(int count) {
        snoozeCount.setValue(count);
    }

    public final void setWeekIndex(int index) {
        weekIndex.setValue(index);
    }

    public final void setMonthIndex(int index) {
        monthIndex.setValue(index);
    }

    public final void setDueDate(String text) {
        reminderDate.setValue(text);
    }

    public final void setRepeatDate(String rDate) {
        Intrinsics.checkNotNullParameter(rDate, "rDate");
        repeatDate.setValue(rDate);
    }

    public final void loadReminder(FragmentActivity activity, int loadBoolean) {
        // Box.get returns null when no User has id 1, and the calls below would then throw. That
        // record must exist before this runs.
        User type = ObjectBox.getStore().boxFor(User.class).get(1L);

        int ss = type.getDateFormat();

        Boolean defTime24 = type.isTime24();
        Integer intervalTime = type.getDefSettime();
        LocalDateTime setTime = LocalDateTime.now();

        // Only loadBoolean 0 shifts the time by the stored default offset in minutes; a null or 0
        // offset keeps it at now. The date is taken from the shifted value, so an offset of 30 at
        // 23:45 gives 00:15 on the next day.
        if (loadBoolean == 0 && intervalTime != null && intervalTime != 0) {
            setTime = setTime.plusMinutes(intervalTime);
        }
        LocalDate nowdate = setTime.toLocalDate();
        LocalTime nowtime = setTime.toLocalTime();

        String dfDate2 = nowdate.format(dateFormatter);

        // reminderDate always receives the raw pattern string of the possibly shifted date,
        // whatever loadBoolean is.
        reminderDate.setValue(nowdate.format(dateFormatter));

        // UserAlert
        Integer userAlertType = type.getUserAlertType();
        // editTimes receives the user's alert type and titleColor receives the ring length. Both
        // are copied as they are, null included.
        editTimes.setValue(userAlertType);
        Integer userRingLength = type.getUserRingLength();
        titleColor.setValue(userRingLength);

        SharedPreferences sf = activity.getSharedPreferences("PREFERENCE", 0);
        // A missing userRingtone key yields the literal "empty" in ringtone.
        String userRing = sf.getString("userRingtone", "empty");
        ringtone.setValue(userRing);

        Integer ringVolevenSilentTemp = sf.getInt("ringVolevenSilent", 9999);
        silentVolume.setValue(ringVolevenSilentTemp);

        // date and todayLabel both come from this one formatRelativeDate result, built with the same
        // ss and loadBoolean.
        List<String> sep = StringsKt.split(ReminderHelpersKt.formatRelativeDate(ss, dfDate2, activity, today, null, loadBoolean), new String[]{"*"}, false, 0);

        // The result is split on '*'. The first piece becomes date, and the remaining pieces,
        // joined with ", ", become todayLabel. For "X*Y*Z" that gives "X" and "Y, Z"; text with no
        // '*' leaves todayLabel as the empty string.
        String date2 = CollectionsKt.joinToString(CollectionsKt.take(sep, 1), ", ", "", "", -1, "...", null);

        String date3 = CollectionsKt.joinToString(CollectionsKt.drop(sep, 1), ", ", "", "", -1, "...", null);

        date.setValue(date2);
        todayLabel.setValue(date3);

        String formatDate = dfDate2;

        // Only loadBoolean 1 passes the date through formatDate with the user's date format ss.
        // Any other value puts the raw pattern string in displayDate.
        if (loadBoolean == 1) {
            Intrinsics.checkNotNull(formatDate);
            formatDate = ReminderHelpersKt.formatDate(activity, ss, formatDate);
        }

        displayDate.setValue(formatDate);

        // When 24-hour time is off, "hh:mm a" turns 14:05 into "02:05 PM"; otherwise "HH:mm" keeps
        // it as 14:05. time and displayTime always get the same string.
        if (defTime24.equals(false)) {
            String format2 = nowtime.format(DateTimeFormatter.ofPattern("hh:mm a", Locale.US));
            time.setValue(format2);
            displayTime.setValue(format2);
        } else {
            String format2 = nowtime.format(DateTimeFormatter.ofPattern("HH:mm", Locale.US));
            time.setValue(format2);
            displayTime.setValue(format2);
        }

        // Each stored default replaces the current value only when it is non-null. Otherwise the
        // field keeps what the constructor or an earlier call set.
        if (type.getDefSnoo() != null) {
            repeatMode.setValue(type.getDefSnoo());
        }

        if (type.getDefSnTime() != null) {
            repeatInterval.setValue(type.getDefSnTime());
        }

        if (type.getDefAdv() != null) {
            memo.setValue(type.getDefAdv());
        }

        Integer defRep = type.getDefRep();
        Integer defRepNum = type.getDefRepNum();
        if (defRep != null) {
            // formattedDate is the date captured at construction, so characters 5 to 10 are its
            // MM-dd part. It does not reflect the minute offset applied above.
            String monthday = formattedDate.substring(5, 10);
            Intrinsics.checkNotNullExpressionValue(monthday, "substring(...)");
            Integer setYearValue = defRep;
            // A default repeat of 5 becomes 0 when that month-day is 02-29; any other default is
            // copied unchanged. snoozeInterval then receives defRepNum as it is, null included.
            if (defRep == 5 && monthday.equals("02-29")) {
                setYearValue = 0;
            }
            repeatYear.setValue(setYearValue);
            snoozeInterval.setValue(defRepNum);
        }

        if (type.getDefTColor() != null) {
            Integer tcolor = type.getDefTColor();
            // A stored 0 is mapped to 1, and any other value is copied into weekdayFlag. dayFlag
            // below follows the same rule with the note colour default.
            if (tcolor == null || tcolor.intValue() != 0) {
                weekdayFlag.setValue(type.getDefTColor());
            } else {
                weekdayFlag.setValue(1);
            }
        }

        if (type.getDefNColor() != null) {
            Integer ncolor = type.getDefNColor();
            if (ncolor == null || ncolor.intValue() != 0) {
                dayFlag.setValue(type.getDefNColor());
            } else {
                dayFlag.setValue(1);
            }
        }
    }
}
