package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds 47 views of a reminder item. The constructor stores each one once in a final field.
 */
public abstract class ReminderItemBindingBase extends ViewDataBinding {

    /**
     * Fixed at 0 by the static block and final, so it never changes.
     */
    public static final int defaultMode;

    static {
        defaultMode = 0;
    }

    /**
     * Views are bound by position, and most fields are named unlike their parameters. For example,
     * checkLabel lands in date, clockIcon in detailV and recentLayout in repeat. Subclasses must
     * pass views in this parameter order, and the compiler only catches a swap when the types
     * differ.
     */
    public ReminderItemBindingBase(DataBindingComponent bindingComponent, View root,
            ImageView alarmIcon, ImageView arrowIcon, MaterialCardView cardView,
            TextView checkLabel, ImageView clockIcon, TextView checkValue,
            CheckBox completionBox, TextView completionLabel, TextView completionValue,
            TextView descriptionText, ConstraintLayout layReminderContent, TextView fooItemsText,
            ImageView lockIcon, TextView messageText, TextView pretitle,
            LinearLayout progressLayout, TextView progressText, ConstraintLayout recentLayout,
            TextView recentLabel, TextView recentValue, ImageView repeatIcon,
            ImageView repeatIcon2, ImageButton repDoneButton, TextView repeatValue, ImageView reportIcon,
            ImageView reviewIcon, TextView reviewLabel, CheckBox startDateBox,
            ConstraintLayout startTimeLayout, ImageView statusIcon, TextView startDateText, TextView startTimeText,
            TextView status, TextView taskText, TextView timeText, ImageView timeFormatIcon,
            ImageView titleIcon, TextView todoTodayText, TextView toggleText, ConstraintLayout todoTomorrowLayout,
            TextView todoTomorrowText, ImageView todoTomorrowValue, TextView totalRemindersText, TextView todoTomorrowViewText,
            ImageView trailingIcon, View separatorView, TextView trailingText) {
        super(bindingComponent, root, 0);
        this.alarm = alarmIcon;
        this.checkSign = arrowIcon;
        this.csCardReminder = cardView;
        this.date = checkLabel;
        this.detailV = clockIcon;
        this.detailView = checkValue;
        this.enable = completionBox;
        this.exportText = completionLabel;
        this.htmlForm = completionValue;
        this.importData = descriptionText;
        this.layReminderContent = layReminderContent;
        this.note = fooItemsText;
        this.notifyOnDates = lockIcon;
        this.periodTitle = messageText;
        // Same name on both sides, so only the this. prefix reaches the field.
        this.pretitle = pretitle;
        this.reminderProgressBar = progressLayout;
        this.reminderProgressBarText = progressText;
        this.repeat = recentLayout;
        this.repeatCount = recentLabel;
        this.repeatEveryDay = recentValue;
        this.repeatText = repeatIcon;
        this.rep_advExp = repeatIcon2;
        this.rep_done_text = repDoneButton;
        this.rep_shuffle = repeatValue;
        this.setAlarm = reportIcon;
        this.setAlarmCard = reviewIcon;
        this.setAlarmExplain = reviewLabel;
        this.startDateType = startDateBox;
        this.startTimeType = startTimeLayout;
        // The parameter status shadows this field. this.status gets the ImageView statusIcon,
        // while the TextView parameter status goes to textViewTypeOfTime below.
        this.status = statusIcon;
        this.textViewTypeOfReminder = startDateText;
        this.textViewTypeOfRepeat = startTimeText;
        // Plain status here is the TextView parameter, not the field assigned above.
        this.textViewTypeOfTime = status;
        this.time = taskText;
        this.time2 = timeText;
        this.timeFormat = timeFormatIcon;
        this.title = titleIcon;
        this.todoTodayAdd = todoTodayText;
        this.toggle = toggleText;
        this.todoTomorrow = todoTomorrowLayout;
        this.todoTomorrowAdd = todoTomorrowText;
        this.topLeftMarker = todoTomorrowValue;
        this.totalRemindersText = totalRemindersText;
        this.yourCountText = todoTomorrowViewText;
        this.trailingIcon = trailingIcon;
        this.separatorView = separatorView;
        this.trailingText = trailingText;
    }
    /**
     * Fields are set only in the constructor, so a null argument stays null for the object's
     * lifetime.
     */
    public final ImageView alarm;
    public final ImageView checkSign;
    public final MaterialCardView csCardReminder;
    public final TextView date;
    public final ImageView detailV;
    public final TextView detailView;
    public final CheckBox enable;
    public final TextView exportText;
    public final TextView htmlForm;
    public final TextView importData;
    public final ConstraintLayout layReminderContent;
    public final TextView note;
    public final ImageView notifyOnDates;
    public final TextView periodTitle;
    public final TextView pretitle;
    public final LinearLayout reminderProgressBar;
    public final TextView reminderProgressBarText;
    public final ConstraintLayout repeat;
    public final TextView repeatCount;
    public final TextView repeatEveryDay;
    public final ImageView repeatText;
    public final ImageView rep_advExp;
    public final ImageButton rep_done_text;
    public final TextView rep_shuffle;
    public final ImageView setAlarm;
    public final ImageView setAlarmCard;
    public final TextView setAlarmExplain;
    public final CheckBox startDateType;
    public final ConstraintLayout startTimeType;
    public final ImageView status;
    public final TextView textViewTypeOfReminder;
    public final TextView textViewTypeOfRepeat;
    public final TextView textViewTypeOfTime;
    public final TextView time;
    public final TextView time2;
    public final ImageView timeFormat;
    public final ImageView title;
    public final TextView todoTodayAdd;
    public final TextView toggle;
    public final ConstraintLayout todoTomorrow;
    public final TextView todoTomorrowAdd;
    public final ImageView topLeftMarker;
    public final TextView totalRemindersText;
    public final TextView yourCountText;
    public final ImageView trailingIcon;
    public final View separatorView;
    public final TextView trailingText;
}
