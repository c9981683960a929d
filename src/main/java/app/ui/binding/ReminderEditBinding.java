/*
 * Abstract binding that holds 121 view references for one large layout, plus a nullable
 * ReminderViewModel. A subclass passes every view once, by position, to the constructor, which
 * assigns each to a final field. The parameter order follows the field order, except that
 * imageIcon comes first. The base class is told to track seven observed local fields. setModel()
 * is left to the subclass, which decides how the model reaches the views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltedex.reminderflex.model.ReminderViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding holding the views of a layout that is bound to a {@link ReminderViewModel}.
 */
public abstract class ReminderEditBinding extends ViewDataBinding {

    /**
     * backButton is the only ImageButton field and is the second view parameter, after imageIcon;
     * closeIcon, an ImageView, follows it.
     */
    @NonNull public final android.widget.ImageButton backButton;
    @NonNull public final android.widget.ImageView closeIcon;
    /**
     * The six MaterialCardView fields take parameter slots in this declaration order. They share
     * one type, so only their position tells them apart.
     */
    @NonNull public final com.google.android.material.card.MaterialCardView noAdsCard;
    @NonNull public final com.google.android.material.card.MaterialCardView autoSaveCard;
    @NonNull public final com.google.android.material.card.MaterialCardView autoDeleteCard;
    @NonNull public final com.google.android.material.card.MaterialCardView autoBackupCard;
    @NonNull public final com.google.android.material.card.MaterialCardView targetCard;
    @NonNull public final com.google.android.material.card.MaterialCardView morningNightCard;
    /**
     * Fourteen TextViews, from titleText to captionText, arrive in consecutive slots. A swap among
     * them compiles and silently binds the wrong view.
     */
    @NonNull public final TextView titleText;
    @NonNull public final TextView subtitleText;
    @NonNull public final TextView descriptionText;
    @NonNull public final TextView priceText;
    @NonNull public final TextView monthlyLabel;
    @NonNull public final TextView oneTimeLabel;
    @NonNull public final TextView yearlyLabel;
    @NonNull public final TextView badgeText;
    @NonNull public final TextView tagText;
    @NonNull public final TextView footerText;
    @NonNull public final TextView hintText;
    @NonNull public final TextView valueLabel;
    @NonNull public final TextView summaryText;
    @NonNull public final TextView captionText;
    /**
     * arrowIcon and timeText break the TextView run, so an argument shifted by one in this area
     * fails to compile rather than misbinding.
     */
    @NonNull public final ImageView arrowIcon;
    @NonNull public final TextView timeText;
    /**
     * Nine ImageViews, from alarmIcon to shareIcon, follow in declaration order.
     */
    @NonNull public final ImageView alarmIcon;
    @NonNull public final ImageView repeatIcon;
    @NonNull public final ImageView soundIcon;
    @NonNull public final ImageView vibrateIcon;
    @NonNull public final ImageView snoozeIcon;
    @NonNull public final ImageView calendarIcon;
    @NonNull public final ImageView deleteIcon;
    @NonNull public final ImageView editIcon;
    @NonNull public final ImageView shareIcon;
    /**
     * repeatCard and soundCard are typed as androidx CardView. MaterialCardView extends CardView,
     * so either kind of card is accepted in these slots.
     */
    @NonNull public final androidx.cardview.widget.CardView repeatCard;
    @NonNull public final androidx.cardview.widget.CardView soundCard;
    @NonNull public final TextView repeatLabel;
    @NonNull public final TextView soundLabel;
    @NonNull public final TextView snoozeLabel;
    @NonNull public final TextView vibrateLabel;
    /**
     * EditText extends TextView. These two slots reject a plain TextView, but any TextView slot in
     * this class would accept an EditText.
     */
    @NonNull public final EditText titleInput;
    @NonNull public final EditText noteInput;
    @NonNull public final TextView dateText;
    @NonNull public final TextView timeValueText;
    /**
     * Four same-typed priority icons are taken in numeric order, 1 to 4.
     */
    @NonNull public final ImageView priorityIcon1;
    @NonNull public final ImageView priorityIcon2;
    @NonNull public final ImageView priorityIcon3;
    @NonNull public final ImageView priorityIcon4;
    /**
     * One of four SwitchCompat fields, with repeatSwitch, soundSwitch and completedSwitch. Because
     * they are declared apart, each is matched to its slot only by position.
     */
    @NonNull public final androidx.appcompat.widget.SwitchCompat enabledSwitch;
    @NonNull public final TextView repeatValueText;
    @NonNull public final TextView ringtoneText;
    @NonNull public final ImageView vibrateToggleIcon;
    /**
     * One of six ConstraintLayout fields. root is passed separately to the base constructor, and
     * nothing in this class ties it to rootLayout.
     */
    @NonNull public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Typed as plain View, so any view kind fits this slot; separatorTwo to separatorFive work the
     * same way.
     */
    @NonNull public final View dividerOne;
    @NonNull public final android.widget.LinearLayout actionBar;
    @NonNull public final TextView headerText;
    @NonNull public final android.widget.ImageView checkIcon;
    @NonNull public final android.widget.ImageView chevronIcon;
    @NonNull public final ImageView infoIcon;
    @NonNull public final TextView hintLabel;
    @NonNull public final TextView helperText;
    @NonNull public final View separatorTwo;
    @NonNull public final android.widget.TextView notesLabel;
    @NonNull public final androidx.appcompat.widget.SwitchCompat repeatSwitch;
    @NonNull public final TextView repeatHint;
    @NonNull public final androidx.appcompat.widget.SwitchCompat soundSwitch;
    @NonNull public final TextView soundHint;
    /**
     * Seven ImageViews, taken in weekday order from Monday to Sunday.
     */
    @NonNull public final ImageView dayIconMon;
    @NonNull public final ImageView dayIconTue;
    @NonNull public final ImageView dayIconWed;
    @NonNull public final ImageView dayIconThu;
    @NonNull public final ImageView dayIconFri;
    @NonNull public final ImageView dayIconSat;
    @NonNull public final ImageView dayIconSun;
    /**
     * The day labels are not all TextViews. thursdayIcon and sundayIcon are ImageViews while the
     * other five are TextViews, so those two slots reject a TextView at compile time.
     */
    @NonNull public final TextView mondayLabel;
    @NonNull public final TextView tuesdayLabel;
    @NonNull public final TextView wednesdayLabel;
    @NonNull public final ImageView thursdayIcon;
    @NonNull public final TextView fridayLabel;
    @NonNull public final TextView saturdayLabel;
    @NonNull public final ImageView sundayIcon;
    @NonNull public final androidx.constraintlayout.widget.ConstraintLayout weekLayout;
    @NonNull public final TextView timeLabel;
    @NonNull public final TextView dateLabel;
    @NonNull public final ImageView locationIcon;
    @NonNull public final TextView locationText;
    @NonNull public final TextView contactText;
    @NonNull public final TextView contactLabel;
    @NonNull public final View separatorThree;
    /**
     * formScroll is the only ScrollView and saveButton the only Button among the fields.
     */
    @NonNull public final ScrollView formScroll;
    @NonNull public final android.widget.Button saveButton;
    @NonNull public final androidx.constraintlayout.widget.ConstraintLayout bottomBar;
    @NonNull public final TextView deleteLabel;
    @NonNull public final View separatorFour;
    @NonNull public final TextView shareLabel;
    @NonNull public final androidx.appcompat.widget.SwitchCompat completedSwitch;
    @NonNull public final TextView completedLabel;
    @NonNull public final TextView pinLabel;
    @NonNull public final TextView flagLabel;
    @NonNull public final TextView archiveLabel;
    /**
     * The binding only holds the RecyclerView; nothing in this class sets an adapter or layout
     * manager on it.
     */
    @NonNull public final androidx.recyclerview.widget.RecyclerView attachmentList;
    @NonNull public final androidx.constraintlayout.widget.ConstraintLayout attachmentLayout;
    @NonNull public final TextView attachmentCount;
    @NonNull public final androidx.constraintlayout.widget.ConstraintLayout emptyLayout;
    @NonNull public final View separatorFive;
    @NonNull public final TextView emptyTitle;
    @NonNull public final TextView emptySubtitle;
    @NonNull public final TextView emptyHint;
    @NonNull public final TextView emptyButtonText;
    /**
     * Eleven TextViews, from errorText to statusLabel, come in consecutive slots, with
     * footerLayout the last parameter after them.
     */
    @NonNull public final TextView errorText;
    @NonNull public final TextView warningText;
    @NonNull public final TextView successText;
    @NonNull public final TextView infoText;
    @NonNull public final TextView tipText;
    @NonNull public final TextView noteText;
    @NonNull public final TextView footerTextTwo;
    @NonNull public final TextView linkText;
    @NonNull public final TextView linkLabel;
    @NonNull public final TextView statusText;
    @NonNull public final TextView statusLabel;
    @NonNull public final androidx.constraintlayout.widget.ConstraintLayout footerLayout;
    /**
     * Declared last but taken as the first view parameter, straight after root.
     */
    @NonNull public final android.widget.ImageView imageIcon;

    /**
     * Not set by the constructor, so it stays null until something assigns it, and readers must
     * allow for null.
     */
    @Nullable
    public ReminderViewModel model;

    public ReminderEditBinding(
            @NonNull DataBindingComponent component,
            @NonNull View root,
            @NonNull android.widget.ImageView imageIcon,
            @NonNull android.widget.ImageButton backButton,
            @NonNull android.widget.ImageView closeIcon,
            @NonNull com.google.android.material.card.MaterialCardView noAdsCard,
            @NonNull com.google.android.material.card.MaterialCardView autoSaveCard,
            @NonNull com.google.android.material.card.MaterialCardView autoDeleteCard,
            @NonNull com.google.android.material.card.MaterialCardView autoBackupCard,
            @NonNull com.google.android.material.card.MaterialCardView targetCard,
            @NonNull com.google.android.material.card.MaterialCardView morningNightCard,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull TextView descriptionText,
            @NonNull TextView priceText,
            @NonNull TextView monthlyLabel,
            @NonNull TextView oneTimeLabel,
            @NonNull TextView yearlyLabel,
            @NonNull TextView badgeText,
            @NonNull TextView tagText,
            @NonNull TextView footerText,
            @NonNull TextView hintText,
            @NonNull TextView valueLabel,
            @NonNull TextView summaryText,
            @NonNull TextView captionText,
            @NonNull ImageView arrowIcon,
            @NonNull TextView timeText,
            @NonNull ImageView alarmIcon,
            @NonNull ImageView repeatIcon,
            @NonNull ImageView soundIcon,
            @NonNull ImageView vibrateIcon,
            @NonNull ImageView snoozeIcon,
            @NonNull ImageView calendarIcon,
            @NonNull ImageView deleteIcon,
            @NonNull ImageView editIcon,
            @NonNull ImageView shareIcon,
            @NonNull androidx.cardview.widget.CardView repeatCard,
            @NonNull androidx.cardview.widget.CardView soundCard,
            @NonNull TextView repeatLabel,
            @NonNull TextView soundLabel,
            @NonNull TextView snoozeLabel,
            @NonNull TextView vibrateLabel,
            @NonNull EditText titleInput,
            @NonNull EditText noteInput,
            @NonNull TextView dateText,
            @NonNull TextView timeValueText,
            @NonNull ImageView priorityIcon1,
            @NonNull ImageView priorityIcon2,
            @NonNull ImageView priorityIcon3,
            @NonNull ImageView priorityIcon4,
            @NonNull androidx.appcompat.widget.SwitchCompat enabledSwitch,
            @NonNull TextView repeatValueText,
            @NonNull TextView ringtoneText,
            @NonNull ImageView vibrateToggleIcon,
            @NonNull androidx.constraintlayout.widget.ConstraintLayout rootLayout,
            @NonNull View dividerOne,
            @NonNull android.widget.LinearLayout actionBar,
            @NonNull TextView headerText,
            @NonNull android.widget.ImageView checkIcon,
            @NonNull android.widget.ImageView chevronIcon,
            @NonNull ImageView infoIcon,
            @NonNull TextView hintLabel,
            @NonNull TextView helperText,
            @NonNull View separatorTwo,
            @NonNull android.widget.TextView notesLabel,
            @NonNull androidx.appcompat.widget.SwitchCompat repeatSwitch,
            @NonNull TextView repeatHint,
            @NonNull androidx.appcompat.widget.SwitchCompat soundSwitch,
            @NonNull TextView soundHint,
            @NonNull ImageView dayIconMon,
            @NonNull ImageView dayIconTue,
            @NonNull ImageView dayIconWed,
            @NonNull ImageView dayIconThu,
            @NonNull ImageView dayIconFri,
            @NonNull ImageView dayIconSat,
            @NonNull ImageView dayIconSun,
            @NonNull TextView mondayLabel,
            @NonNull TextView tuesdayLabel,
            @NonNull TextView wednesdayLabel,
            @NonNull ImageView thursdayIcon,
            @NonNull TextView fridayLabel,
            @NonNull TextView saturdayLabel,
            @NonNull ImageView sundayIcon,
            @NonNull androidx.constraintlayout.widget.ConstraintLayout weekLayout,
            @NonNull TextView timeLabel,
            @NonNull TextView dateLabel,
            @NonNull ImageView locationIcon,
            @NonNull TextView locationText,
            @NonNull TextView contactText,
            @NonNull TextView contactLabel,
            @NonNull View separatorThree,
            @NonNull ScrollView formScroll,
            @NonNull android.widget.Button saveButton,
            @NonNull androidx.constraintlayout.widget.ConstraintLayout bottomBar,
            @NonNull TextView deleteLabel,
            @NonNull View separatorFour,
            @NonNull TextView shareLabel,
            @NonNull androidx.appcompat.widget.SwitchCompat completedSwitch,
            @NonNull TextView completedLabel,
            @NonNull TextView pinLabel,
            @NonNull TextView flagLabel,
            @NonNull TextView archiveLabel,
            @NonNull androidx.recyclerview.widget.RecyclerView attachmentList,
            @NonNull androidx.constraintlayout.widget.ConstraintLayout attachmentLayout,
            @NonNull TextView attachmentCount,
            @NonNull androidx.constraintlayout.widget.ConstraintLayout emptyLayout,
            @NonNull View separatorFive,
            @NonNull TextView emptyTitle,
            @NonNull TextView emptySubtitle,
            @NonNull TextView emptyHint,
            @NonNull TextView emptyButtonText,
            @NonNull TextView errorText,
            @NonNull TextView warningText,
            @NonNull TextView successText,
            @NonNull TextView infoText,
            @NonNull TextView tipText,
            @NonNull TextView noteText,
            @NonNull TextView footerTextTwo,
            @NonNull TextView linkText,
            @NonNull TextView linkLabel,
            @NonNull TextView statusText,
            @NonNull TextView statusLabel,
            @NonNull androidx.constraintlayout.widget.ConstraintLayout footerLayout) {
        // The 7 sizes the base class's table of observed local fields, so a subclass may register
        // observables under ids 0 to 6. The other bindings in this package pass 0.
        super(component, root, 7);
        // imageIcon is assigned first to match its position as the first view parameter.
        this.imageIcon = imageIcon;
        this.backButton = backButton;
        this.closeIcon = closeIcon;
        this.noAdsCard = noAdsCard;
        this.autoSaveCard = autoSaveCard;
        this.autoDeleteCard = autoDeleteCard;
        this.autoBackupCard = autoBackupCard;
        this.targetCard = targetCard;
        this.morningNightCard = morningNightCard;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.priceText = priceText;
        this.monthlyLabel = monthlyLabel;
        this.oneTimeLabel = oneTimeLabel;
        this.yearlyLabel = yearlyLabel;
        this.badgeText = badgeText;
        this.tagText = tagText;
        this.footerText = footerText;
        this.hintText = hintText;
        this.valueLabel = valueLabel;
        this.summaryText = summaryText;
        this.captionText = captionText;
        this.arrowIcon = arrowIcon;
        this.timeText = timeText;
        this.alarmIcon = alarmIcon;
        this.repeatIcon = repeatIcon;
        this.soundIcon = soundIcon;
        this.vibrateIcon = vibrateIcon;
        this.snoozeIcon = snoozeIcon;
        this.calendarIcon = calendarIcon;
        this.deleteIcon = deleteIcon;
        this.editIcon = editIcon;
        this.shareIcon = shareIcon;
        this.repeatCard = repeatCard;
        this.soundCard = soundCard;
        this.repeatLabel = repeatLabel;
        this.soundLabel = soundLabel;
        this.snoozeLabel = snoozeLabel;
        this.vibrateLabel = vibrateLabel;
        this.titleInput = titleInput;
        this.noteInput = noteInput;
        this.dateText = dateText;
        this.timeValueText = timeValueText;
        this.priorityIcon1 = priorityIcon1;
        this.priorityIcon2 = priorityIcon2;
        this.priorityIcon3 = priorityIcon3;
        this.priorityIcon4 = priorityIcon4;
        this.enabledSwitch = enabledSwitch;
        this.repeatValueText = repeatValueText;
        this.ringtoneText = ringtoneText;
        this.vibrateToggleIcon = vibrateToggleIcon;
        this.rootLayout = rootLayout;
        this.dividerOne = dividerOne;
        this.actionBar = actionBar;
        this.headerText = headerText;
        this.checkIcon = checkIcon;
        this.chevronIcon = chevronIcon;
        this.infoIcon = infoIcon;
        this.hintLabel = hintLabel;
        this.helperText = helperText;
        this.separatorTwo = separatorTwo;
        this.notesLabel = notesLabel;
        this.repeatSwitch = repeatSwitch;
        this.repeatHint = repeatHint;
        this.soundSwitch = soundSwitch;
        this.soundHint = soundHint;
        this.dayIconMon = dayIconMon;
        this.dayIconTue = dayIconTue;
        this.dayIconWed = dayIconWed;
        this.dayIconThu = dayIconThu;
        this.dayIconFri = dayIconFri;
        this.dayIconSat = dayIconSat;
        this.dayIconSun = dayIconSun;
        this.mondayLabel = mondayLabel;
        this.tuesdayLabel = tuesdayLabel;
        this.wednesdayLabel = wednesdayLabel;
        this.thursdayIcon = thursdayIcon;
        this.fridayLabel = fridayLabel;
        this.saturdayLabel = saturdayLabel;
        this.sundayIcon = sundayIcon;
        this.weekLayout = weekLayout;
        this.timeLabel = timeLabel;
        this.dateLabel = dateLabel;
        this.locationIcon = locationIcon;
        this.locationText = locationText;
        this.contactText = contactText;
        this.contactLabel = contactLabel;
        this.separatorThree = separatorThree;
        this.formScroll = formScroll;
        this.saveButton = saveButton;
        this.bottomBar = bottomBar;
        this.deleteLabel = deleteLabel;
        this.separatorFour = separatorFour;
        this.shareLabel = shareLabel;
        this.completedSwitch = completedSwitch;
        this.completedLabel = completedLabel;
        this.pinLabel = pinLabel;
        this.flagLabel = flagLabel;
        this.archiveLabel = archiveLabel;
        this.attachmentList = attachmentList;
        this.attachmentLayout = attachmentLayout;
        this.attachmentCount = attachmentCount;
        this.emptyLayout = emptyLayout;
        this.separatorFive = separatorFive;
        this.emptyTitle = emptyTitle;
        this.emptySubtitle = emptySubtitle;
        this.emptyHint = emptyHint;
        this.emptyButtonText = emptyButtonText;
        this.errorText = errorText;
        this.warningText = warningText;
        this.successText = successText;
        this.infoText = infoText;
        this.tipText = tipText;
        this.noteText = noteText;
        this.footerTextTwo = footerTextTwo;
        this.linkText = linkText;
        this.linkLabel = linkLabel;
        this.statusText = statusText;
        this.statusLabel = statusLabel;
        this.footerLayout = footerLayout;
    }

    /**
     * Left abstract, so the subclass decides how the model is stored and when views refresh;
     * nothing in this class reads the model.
     */
    public abstract void setModel(@Nullable ReminderViewModel model);
}
