/*
 * Holds typed references to every view of the reminder editing screen, plus a ReminderViewModel
 * slot that subclasses fill through bindReminder. A concrete subclass looks up the views and
 * passes them in one long positional list to the constructor, which copies each into a public
 * final field of the same name. Fields are grouped by widget type for reading, but the
 * constructor's parameter order is different and is the real contract with the subclass. Seven
 * observable local field slots are reserved in the superclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.daltedex.reminderflex.model.ReminderViewModel;
import com.google.android.material.card.MaterialCardView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base for the reminder screen.
 */
public abstract class MainScreenBindingBase extends ViewDataBinding {

    // ImageViews
    public final ImageView iconMain, iconSecond, iconThird, iconFourth;
    /**
     * The twenty numbered icon slots arrive in separate runs in the constructor (1 to 8 after
     * iconFourth, 9 to 11 after the hint texts, 12 to 18 after the switches, 19 and 20 among the
     * value texts), so their numbers do not follow parameter order.
     */
    public final ImageView iconSlot1, iconSlot2, iconSlot3, iconSlot4;
    public final ImageView iconSlot5, iconSlot6, iconSlot7, iconSlot8;
    public final ImageView iconSlot9, iconSlot10, iconSlot11;
    public final ImageView iconSlot12, iconSlot13, iconSlot14, iconSlot15;
    public final ImageView iconSlot16, iconSlot17, iconSlot18, iconSlot19, iconSlot20;
    public final ImageView iconAction1, iconAction2, iconAction3;
    public final ImageView footerIcon;
    /**
     * backButton is an ImageButton, unlike the other icons, and is the second constructor
     * argument.
     */
    public final ImageButton backButton;

    // Cards
    public final MaterialCardView cardFirst, cardSecond, cardThird, cardFourth;
    /**
     * cardFifth and cardSixth are MaterialCardView, while cardSeventh and cardEighth are plain
     * CardView, so the subclass must pass views of exactly these types.
     */
    public final MaterialCardView cardFifth, cardSixth;
    public final CardView cardSeventh, cardEighth;

    // Switches
    public final SwitchCompat switchFirst, switchSecond;
    /**
     * switchThird comes late in the parameter list, after footerLabel and dividerFour, apart from
     * the first two switches.
     */
    public final SwitchCompat switchThird;

    // TextViews
    public final TextView hintText1, hintText2, hintText3, hintText4;
    public final TextView timeText, dateText, repeatText, titleText, memoText;
    public final TextView alarmText, snoozeText, soundText, ringtoneText;
    public final TextView volumeText, vibrateText;
    public final TextView colorText, priorityText, durationText;
    /**
     * extraText11 is declared here next to actionText but is the second-to-last constructor
     * argument, just before rootLayout.
     */
    public final TextView actionText, extraText11;
    public final TextView statusText;
    public final TextView footerText, detailText;
    public final TextView optionText1, optionText2, optionText3;
    public final TextView valueText1, valueText2, valueText3, valueText4;
    public final TextView valueText5, valueText6;
    public final TextView panelText1, panelText2, panelText3, panelText4, panelText5;
    public final TextView actionLabel1, actionLabel2, actionLabel3;
    public final TextView labelOne, labelTwo, labelThree, labelFour;
    public final TextView footerLabel;
    public final TextView listTitle;
    public final TextView emptyText1, emptyText2, emptyText3, emptyText4;
    public final TextView extraText1, extraText2, extraText3, extraText4, extraText5;
    /**
     * The eleven extra texts and four empty texts are all TextView and arrive one after another
     * near the end of the parameter list; because they share a type, a swap among them compiles
     * and goes unnoticed.
     */
    public final TextView extraText6, extraText7, extraText8, extraText9, extraText10;

    // EditTexts
    public final EditText titleInput, memoInput;

    // Layouts
    public final LinearLayout actionLayout;
    /**
     * panelLayout is the ConstraintLayout passed just before the five panel texts.
     */
    public final ConstraintLayout panelLayout;

    /**
     * button6 and button7 are ConstraintLayouts, not Buttons; the only Button is saveButton.
     */
    public final ConstraintLayout button6, button7;

    // Content / root
    public final ConstraintLayout contentLayout;
    /**
     * rootLayout is taken as the last constructor argument, separate from the View root given to
     * the superclass; nothing in this class ties the two together.
     */
    public final ConstraintLayout rootLayout;

    // Misc
    public final View dividerOne, dividerTwo, dividerThree;
    public final View dividerFour, dividerFive;
    public final Button saveButton;
    public final ScrollView scrollArea;
    /**
     * allDayCal is the screen's only RecyclerView and is passed between optionText3 and button6.
     */
    public final RecyclerView allDayCal;

    /**
     * Mutable and public, unlike the view fields; it starts null and this class never assigns it,
     * so any value comes from a subclass's bindReminder or from outside.
     */
    public ReminderViewModel reminder;

    /**
     * Abstract, so each concrete binding defines how the given model is stored and applied to the
     * views.
     */
    public abstract void bindReminder(ReminderViewModel reminder);

    /**
     * Arguments are matched purely by position, and long stretches share a type (TextView,
     * ImageView), so inserting or reordering a parameter here must be mirrored exactly in the
     * subclass call or views silently land in the wrong fields.
     */
    public MainScreenBindingBase(DataBindingComponent bindingComponent, View root,
            ImageView iconMain, ImageButton backButton, ImageView iconSecond,
            MaterialCardView cardFirst, MaterialCardView cardSecond, MaterialCardView cardThird,
            MaterialCardView cardFourth, MaterialCardView cardFifth, MaterialCardView cardSixth,
            TextView timeText, TextView dateText, TextView repeatText, TextView titleText,
            TextView memoText, TextView alarmText, TextView snoozeText, TextView soundText,
            TextView ringtoneText, TextView volumeText, TextView vibrateText,
            TextView colorText, TextView priorityText, TextView durationText,
            ImageView iconThird, TextView detailText, ImageView iconFourth,
            ImageView iconSlot1, ImageView iconSlot2, ImageView iconSlot3, ImageView iconSlot4,
            ImageView iconSlot5, ImageView iconSlot6, ImageView iconSlot7, ImageView iconSlot8,
            CardView cardSeventh, CardView cardEighth,
            TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour,
            EditText titleInput, EditText memoInput,
            TextView hintText1, TextView hintText2, TextView hintText3, TextView hintText4,
            ImageView iconSlot9, ImageView iconSlot10, ImageView iconSlot11,
            TextView statusText, TextView footerText, ImageView footerIcon,
            ConstraintLayout contentLayout, View dividerOne,
            LinearLayout actionLayout, TextView actionText,
            ImageView iconAction1, ImageView iconAction2, ImageView iconAction3,
            TextView actionLabel1, TextView actionLabel2, View dividerTwo, TextView actionLabel3,
            SwitchCompat switchFirst, SwitchCompat switchSecond,
            ImageView iconSlot12, ImageView iconSlot13, ImageView iconSlot14, ImageView iconSlot15,
            ImageView iconSlot16, ImageView iconSlot17, ImageView iconSlot18,
            TextView valueText1, TextView valueText2, TextView valueText3, TextView valueText4,
            ImageView iconSlot19, TextView valueText5, TextView valueText6, ImageView iconSlot20,
            ConstraintLayout panelLayout,
            TextView panelText1, TextView panelText2, TextView panelText3, TextView panelText4,
            TextView panelText5, View dividerThree,
            ScrollView scrollArea, Button saveButton,
            TextView footerLabel, View dividerFour, SwitchCompat switchThird,
            TextView optionText1, TextView optionText2, TextView optionText3,
            RecyclerView allDayCal, ConstraintLayout button6,
            TextView listTitle,
            ConstraintLayout button7,
            View dividerFive, TextView emptyText1, TextView emptyText2,
            TextView emptyText3, TextView emptyText4,
            TextView extraText1, TextView extraText2, TextView extraText3,
            TextView extraText4, TextView extraText5, TextView extraText6,
            TextView extraText7, TextView extraText8, TextView extraText9,
            TextView extraText10, TextView extraText11,
            ConstraintLayout rootLayout) {
        // The 7 reserves seven observable local field slots in ViewDataBinding, unlike the other
        // bases in this package, which pass 0; any local field id a subclass uses must stay below
        // 7.
        super(bindingComponent, root, 7);
        // Every field is final, so the compiler rejects the constructor if any assignment here is
        // dropped; it does not catch two same-typed parameters being swapped.
        this.iconMain = iconMain; this.backButton = backButton; this.iconSecond = iconSecond;
        this.cardFirst = cardFirst; this.cardSecond = cardSecond; this.cardThird = cardThird;
        this.cardFourth = cardFourth; this.cardFifth = cardFifth; this.cardSixth = cardSixth;
        this.timeText = timeText; this.dateText = dateText; this.repeatText = repeatText;
        this.titleText = titleText; this.memoText = memoText; this.alarmText = alarmText;
        this.snoozeText = snoozeText; this.soundText = soundText; this.ringtoneText = ringtoneText;
        this.volumeText = volumeText; this.vibrateText = vibrateText;
        this.colorText = colorText; this.priorityText = priorityText; this.durationText = durationText;
        this.iconThird = iconThird; this.detailText = detailText; this.iconFourth = iconFourth;
        this.iconSlot1 = iconSlot1; this.iconSlot2 = iconSlot2; this.iconSlot3 = iconSlot3; this.iconSlot4 = iconSlot4;
        this.iconSlot5 = iconSlot5; this.iconSlot6 = iconSlot6; this.iconSlot7 = iconSlot7; this.iconSlot8 = iconSlot8;
        this.cardSeventh = cardSeventh; this.cardEighth = cardEighth;
        this.labelOne = labelOne; this.labelTwo = labelTwo; this.labelThree = labelThree; this.labelFour = labelFour;
        this.titleInput = titleInput; this.memoInput = memoInput;
        this.hintText1 = hintText1; this.hintText2 = hintText2; this.hintText3 = hintText3; this.hintText4 = hintText4;
        this.iconSlot9 = iconSlot9; this.iconSlot10 = iconSlot10; this.iconSlot11 = iconSlot11;
        this.statusText = statusText; this.footerText = footerText; this.footerIcon = footerIcon;
        this.contentLayout = contentLayout; this.dividerOne = dividerOne;
        this.actionLayout = actionLayout; this.actionText = actionText;
        this.iconAction1 = iconAction1; this.iconAction2 = iconAction2; this.iconAction3 = iconAction3;
        this.actionLabel1 = actionLabel1; this.actionLabel2 = actionLabel2; this.dividerTwo = dividerTwo;
        this.actionLabel3 = actionLabel3;
        this.switchFirst = switchFirst; this.switchSecond = switchSecond;
        this.iconSlot12 = iconSlot12; this.iconSlot13 = iconSlot13;
        this.iconSlot14 = iconSlot14; this.iconSlot15 = iconSlot15;
        this.iconSlot16 = iconSlot16; this.iconSlot17 = iconSlot17; this.iconSlot18 = iconSlot18;
        this.valueText1 = valueText1; this.valueText2 = valueText2;
        this.valueText3 = valueText3; this.valueText4 = valueText4;
        // iconSlot19 and iconSlot20 sit between value texts in the parameter list, with valueText5
        // and valueText6 between them.
        this.iconSlot19 = iconSlot19; this.valueText5 = valueText5; this.valueText6 = valueText6;
        this.iconSlot20 = iconSlot20; this.panelLayout = panelLayout;
        this.panelText1 = panelText1; this.panelText2 = panelText2; this.panelText3 = panelText3;
        this.panelText4 = panelText4; this.panelText5 = panelText5; this.dividerThree = dividerThree;
        this.scrollArea = scrollArea; this.saveButton = saveButton;
        this.footerLabel = footerLabel; this.dividerFour = dividerFour; this.switchThird = switchThird;
        this.optionText1 = optionText1; this.optionText2 = optionText2; this.optionText3 = optionText3;
        this.allDayCal = allDayCal; this.button6 = button6;
        this.listTitle = listTitle; this.button7 = button7;
        this.dividerFive = dividerFive;
        this.emptyText1 = emptyText1; this.emptyText2 = emptyText2;
        this.emptyText3 = emptyText3; this.emptyText4 = emptyText4;
        this.extraText1 = extraText1; this.extraText2 = extraText2; this.extraText3 = extraText3;
        this.extraText4 = extraText4; this.extraText5 = extraText5; this.extraText6 = extraText6;
        this.extraText7 = extraText7; this.extraText8 = extraText8; this.extraText9 = extraText9;
        this.extraText10 = extraText10; this.extraText11 = extraText11;
        this.rootLayout = rootLayout;
    }
}
