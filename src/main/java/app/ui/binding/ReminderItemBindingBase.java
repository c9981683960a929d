/*
 * Holds 48 views of the cell layout in final fields that only the constructor assigns, and offers
 * a static inflate that builds a binding for that layout. Subclasses pass views in the
 * constructor's parameter order, and almost no field shares a name with the parameter it receives.
 * inflate goes through the data binding runtime, which picks the concrete binding class registered
 * for R.layout.cell and runs its constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daltedex.reminderflex.R;

public abstract class ReminderItemBindingBase extends ViewDataBinding {

    public static final int defaultMode;

    static {
        defaultMode = 0;
    }

    /**
     * Views are bound by position, and most fields are named unlike their parameters. For example,
     * checkLabel lands in copyButton, clockIcon in trailingIcon and the parameter timeText in
     * snoozeText. Subclasses must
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
            ImageView trailingIcon, View separatorView, TextView trailingText, ImageView lockStateIcon) {
        // Zero observable local fields, so this base never listens for data changes.
        super(bindingComponent, root, 0);
        this.alarmIcon = alarmIcon;
        this.expandMark = arrowIcon;
        this.snoozeButton = cardView;
        this.copyButton = checkLabel;
        // The parameter clockIcon fills the field trailingIcon, while the parameter trailingIcon
        // later fills notifyIcon. Neither field matches the same-named parameter.
        this.trailingIcon = clockIcon;
        this.deleteButton = checkValue;
        // completionBox and startDateBox are the two CheckBox parameters, stored as doneButton and
        // selectCheckBox. Swapping them compiles.
        this.doneButton = completionBox;
        this.dayLabel = completionLabel;
        this.dayLabelShort = completionValue;
        this.editButton = descriptionText;
        this.snoozeMenu = layReminderContent;
        this.flagIcon = fooItemsText;
        // The parameter lockIcon goes to gearButton. The field lockIcon is filled by the last
        // parameter, lockStateIcon.
        this.gearButton = lockIcon;
        // The field timeText takes messageText, not the parameter of the same name.
        this.timeText = messageText;
        this.idText = pretitle;
        this.reminderProgressBar = progressLayout;
        this.snoozeGuide = progressText;
        this.cardLayout = recentLayout;
        this.memoExcerpt = recentLabel;
        this.extraText = recentValue;
        // The parameter repeatIcon goes to memoIcon. The field repeatIcon takes reviewIcon further
        // down.
        this.memoIcon = repeatIcon;
        this.ringIcon = repeatIcon2;
        // repDoneButton is the only ImageButton and is kept as alarmSwitch.
        this.alarmSwitch = repDoneButton;
        this.attachIcon = repeatValue;
        this.preAlarmIcon = reportIcon;
        this.repeatIcon = reviewIcon;
        this.repeatText = reviewLabel;
        this.selectCheckBox = startDateBox;
        this.selectPanel = startTimeLayout;
        this.lockedMark = statusIcon;
        this.shareButton = startDateText;
        this.startText = startTimeText;
        // The TextView parameter status, not the ImageView statusIcon above.
        this.endText = status;
        this.alarmText = taskText;
        this.snoozeText = timeText;
        this.reNotifyIcon = timeFormatIcon;
        this.pinIcon = titleIcon;
        this.repeatBackButton = todoTodayText;
        this.repeatSkipButton = toggleText;
        this.todoTomorrow = todoTomorrowLayout;
        this.detailText = todoTomorrowText;
        this.detailIcon = todoTomorrowValue;
        this.hintText = totalRemindersText;
        this.dayBadge = todoTomorrowViewText;
        this.notifyIcon = trailingIcon;
        // separatorView is typed as a plain View, so any widget in that slot is accepted.
        this.blankArea = separatorView;
        this.dateText = trailingText;
        this.lockIcon = lockStateIcon;
    }
    /**
     * Field names describe roles, not widget types. copyButton, deleteButton, editButton and
     * shareButton are TextViews, snoozeButton is a MaterialCardView and alarmSwitch is an
     * ImageButton.
     */
    public final ImageView alarmIcon;
    public final ImageView expandMark;
    public final MaterialCardView snoozeButton;
    public final TextView copyButton;
    public final ImageView trailingIcon;
    public final TextView deleteButton;
    public final CheckBox doneButton;
    public final TextView dayLabel;
    public final TextView dayLabelShort;
    public final TextView editButton;
    public final ConstraintLayout snoozeMenu;
    public final TextView flagIcon;
    public final ImageView gearButton;
    public final TextView timeText;
    public final TextView idText;
    public final LinearLayout reminderProgressBar;
    public final TextView snoozeGuide;
    public final ConstraintLayout cardLayout;
    public final TextView memoExcerpt;
    public final TextView extraText;
    public final ImageView memoIcon;
    public final ImageView ringIcon;
    public final ImageButton alarmSwitch;
    public final TextView attachIcon;
    public final ImageView preAlarmIcon;
    public final ImageView repeatIcon;
    public final TextView repeatText;
    public final CheckBox selectCheckBox;
    public final ConstraintLayout selectPanel;
    public final ImageView lockedMark;
    public final TextView shareButton;
    public final TextView startText;
    public final TextView endText;
    public final TextView alarmText;
    public final TextView snoozeText;
    public final ImageView reNotifyIcon;
    public final ImageView pinIcon;
    public final TextView repeatBackButton;
    public final TextView repeatSkipButton;
    public final ConstraintLayout todoTomorrow;
    public final TextView detailText;
    public final ImageView detailIcon;
    public final TextView hintText;
    public final TextView dayBadge;
    public final ImageView notifyIcon;
    public final View blankArea;
    public final TextView dateText;

    public final ImageView lockIcon;

    public static ReminderItemBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated cell is added to root. With false, root only
        // supplies layout parameters, as with LayoutInflater.
        return ViewDataBinding.<ReminderItemBindingBase>inflateInternal(inflater, R.layout.cell, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
