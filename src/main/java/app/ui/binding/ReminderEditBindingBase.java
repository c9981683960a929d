/*
 * Provides the typed view fields and the reminder variable that ReminderEditBinding2 fills and
 * binds. Views arrive through one long constructor whose parameter order must line up with the
 * subclass's casts from the bindings array, because same-typed views can trade places without any
 * error. The only mutable state is the public reminder field, which executeBindings reads.
 * setReminder is left abstract so the subclass can raise its dirty flag and schedule a rebind
 * whenever the value changes.
 */
package app.ui.binding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds one final reference per view of the reminder edit layout, plus the bound
 * ReminderViewModel. The 5 passed to the superclass matches the five observed fields, local ids 0
 * to 4, that ReminderEditBinding2.onFieldChange dispatches on.
 */
public abstract class ReminderEditBindingBase extends ViewDataBinding {

    /**
     * cancelButton, dateCard and whatEditDoneCard come from slots 8, 15 and 72. The declared types
     * must match the views at those ids, or the subclass constructor throws.
     */
    public final android.widget.ImageButton cancelButton;
    public final com.google.android.material.card.MaterialCardView dateCard;
    public final androidx.cardview.widget.CardView whatEditDoneCard;
    /**
     * Slots 44 to 50 in order; cateM1Label to cateM7Label below take slots 61 to 67.
     */
    public final android.widget.TextView cate1Label;
    public final android.widget.TextView cate2Label;
    public final android.widget.TextView cate3Label;
    public final android.widget.TextView cate4Label;
    public final android.widget.TextView cate5Label;
    public final android.widget.TextView cate6Label;
    public final android.widget.TextView cate7Label;
    public final android.widget.TextView cateM1Label;
    public final android.widget.TextView cateM2Label;
    public final android.widget.TextView cateM3Label;
    public final android.widget.TextView cateM4Label;
    public final android.widget.TextView cateM5Label;
    public final android.widget.TextView cateM6Label;
    public final android.widget.TextView cateM7Label;
    /**
     * closeKeyboard2Label is slot 28 and closeTickInfoIcon is slot 73.
     */
    public final android.widget.TextView closeKeyboard2Label;
    public final android.widget.ImageView closeTickInfoIcon;
    /**
     * Slots 37 to 43 in order; noteColor1Icon to noteColor7Icon below take slots 54 to 60.
     */
    public final android.widget.ImageView color1Icon;
    public final android.widget.ImageView color2Icon;
    public final android.widget.ImageView color3Icon;
    public final android.widget.ImageView color4Icon;
    public final android.widget.ImageView color5Icon;
    public final android.widget.ImageView color6Icon;
    public final android.widget.ImageView color7Icon;
    /**
     * colorButton is slot 34, colorButtonNote slot 25, colorView slot 36 and colorViewNote slot
     * 53.
     */
    public final android.widget.ImageView colorButton;
    public final android.widget.ImageView colorButtonNote;
    public final androidx.cardview.widget.CardView colorView;
    public final androidx.cardview.widget.CardView colorViewNote;
    /**
     * Written only by executeBindings, with the reminder's date text under bit 0x10; memoLabel
     * below gets todayLabel under bit 0x1.
     */
    public final android.widget.TextView titleLabel;
    public final android.widget.TextView memoLabel;
    /**
     * memoEdit (slot 24) and titleEdit (slot 14) are held for callers; this binding neither writes
     * them nor reads their text back.
     */
    public final android.widget.EditText memoEdit;
    public final android.widget.EditText titleEdit;
    public final androidx.constraintlayout.widget.ConstraintLayout dateViewLayout;
    public final android.widget.LinearLayout linearLayout;
    public final android.widget.TextView mainDescriptionText;
    public final android.widget.ImageView micButton;
    public final android.widget.ImageView micButton2;
    public final android.widget.ImageView minus1dIcon;
    /**
     * minus1mIcon, plus1mIcon and plus5mIcon are TextViews cast from slots 31, 29 and 30, while
     * minus1dIcon and plus1dIcon are ImageViews from slots 18 and 17.
     */
    public final android.widget.TextView minus1mIcon;
    public final android.widget.TextView minus5mText;
    public final android.widget.TextView moreOptionText1;
    public final android.widget.TextView moreOptionText2;
    public final android.widget.TextView moreOptionText3;
    public final android.widget.ImageView noteColor1Icon;
    public final android.widget.ImageView noteColor2Icon;
    public final android.widget.ImageView noteColor3Icon;
    public final android.widget.ImageView noteColor4Icon;
    public final android.widget.ImageView noteColor5Icon;
    public final android.widget.ImageView noteColor6Icon;
    public final android.widget.ImageView noteColor7Icon;
    public final android.widget.TextView onlyPremiumText;
    public final android.widget.TextView onlyPremiumNoteText;
    /**
     * descriptionLabel shows displayDate under bit 0x8, and dateLabel shows displayTime under bit
     * 0x2.
     */
    public final android.widget.TextView descriptionLabel;
    public final android.widget.TextView dateLabel;
    public final android.widget.ImageView plus1dIcon;
    public final android.widget.TextView plus1mIcon;
    public final android.widget.TextView plus5mIcon;
    /**
     * setButton (slot 9) is a Button and cancelButton an ImageButton; this binding attaches no
     * click handling to either.
     */
    public final android.widget.Button setButton;
    public final android.widget.TextView newReminderTitle;
    /**
     * timeLabel shows the reminder's time under bit 0x4 and sits in slot 1, one of the six slots
     * not listed in idToIndex.
     */
    public final android.widget.TextView timeLabel;
    /**
     * toolbar and newReminderTitle take slots 6 and 7, the first two entries in idToIndex.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout toolbar;
    public final android.widget.TextView tryProText;
    public final android.widget.TextView whatDifferText;
    /**
     * Slot 0, the layout root; the subclass constructor clears its tag.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * executeBindings reads this as the source of all five labels. Only setReminder also sets bit
     * 0x40 and schedules a rebind, so a direct assignment is not shown until some other change or
     * invalidateAll triggers a pass.
     */
    public com.daltedex.reminderflex.model.ReminderViewModel reminder;

    /**
     * Stores every argument unchanged, with no null checks. This parameter order is the contract
     * the subclass call follows argument by argument.
     */
    public ReminderEditBindingBase(DataBindingComponent bindingComponent, View root, android.widget.ImageButton cancelButton, com.google.android.material.card.MaterialCardView dateCard, androidx.cardview.widget.CardView whatEditDoneCard, android.widget.TextView cate1Label, android.widget.TextView cate2Label, android.widget.TextView cate3Label, android.widget.TextView cate4Label, android.widget.TextView cate5Label, android.widget.TextView cate6Label, android.widget.TextView cate7Label, android.widget.TextView cateM1Label, android.widget.TextView cateM2Label, android.widget.TextView cateM3Label, android.widget.TextView cateM4Label, android.widget.TextView cateM5Label, android.widget.TextView cateM6Label, android.widget.TextView cateM7Label, android.widget.TextView closeKeyboard2Label, android.widget.ImageView closeTickInfoIcon, android.widget.ImageView color1Icon, android.widget.ImageView color2Icon, android.widget.ImageView color3Icon, android.widget.ImageView color4Icon, android.widget.ImageView color5Icon, android.widget.ImageView color6Icon, android.widget.ImageView color7Icon, android.widget.ImageView colorButton, android.widget.ImageView colorButtonNote, androidx.cardview.widget.CardView colorView, androidx.cardview.widget.CardView colorViewNote, android.widget.TextView titleLabel, android.widget.TextView memoLabel, android.widget.EditText memoEdit, android.widget.EditText titleEdit, androidx.constraintlayout.widget.ConstraintLayout dateViewLayout, android.widget.LinearLayout linearLayout, android.widget.TextView mainDescriptionText, android.widget.ImageView micButton, android.widget.ImageView micButton2, android.widget.ImageView minus1dIcon, android.widget.TextView minus1mIcon, android.widget.TextView minus5mText, android.widget.TextView moreOptionText1, android.widget.TextView moreOptionText2, android.widget.TextView moreOptionText3, android.widget.ImageView noteColor1Icon, android.widget.ImageView noteColor2Icon, android.widget.ImageView noteColor3Icon, android.widget.ImageView noteColor4Icon, android.widget.ImageView noteColor5Icon, android.widget.ImageView noteColor6Icon, android.widget.ImageView noteColor7Icon, android.widget.TextView onlyPremiumText, android.widget.TextView onlyPremiumNoteText, android.widget.TextView descriptionLabel, android.widget.TextView dateLabel, android.widget.ImageView plus1dIcon, android.widget.TextView plus1mIcon, android.widget.TextView plus5mIcon, android.widget.Button setButton, android.widget.TextView newReminderTitle, android.widget.TextView timeLabel, androidx.constraintlayout.widget.ConstraintLayout toolbar, android.widget.TextView tryProText, android.widget.TextView whatDifferText, androidx.constraintlayout.widget.ConstraintLayout rootLayout) {
        super(bindingComponent, root, 5);
        this.cancelButton = cancelButton;
        this.dateCard = dateCard;
        this.whatEditDoneCard = whatEditDoneCard;
        this.cate1Label = cate1Label;
        this.cate2Label = cate2Label;
        this.cate3Label = cate3Label;
        this.cate4Label = cate4Label;
        this.cate5Label = cate5Label;
        this.cate6Label = cate6Label;
        this.cate7Label = cate7Label;
        this.cateM1Label = cateM1Label;
        this.cateM2Label = cateM2Label;
        this.cateM3Label = cateM3Label;
        this.cateM4Label = cateM4Label;
        this.cateM5Label = cateM5Label;
        this.cateM6Label = cateM6Label;
        this.cateM7Label = cateM7Label;
        this.closeKeyboard2Label = closeKeyboard2Label;
        this.closeTickInfoIcon = closeTickInfoIcon;
        this.color1Icon = color1Icon;
        this.color2Icon = color2Icon;
        this.color3Icon = color3Icon;
        this.color4Icon = color4Icon;
        this.color5Icon = color5Icon;
        this.color6Icon = color6Icon;
        this.color7Icon = color7Icon;
        this.colorButton = colorButton;
        this.colorButtonNote = colorButtonNote;
        this.colorView = colorView;
        this.colorViewNote = colorViewNote;
        this.titleLabel = titleLabel;
        this.memoLabel = memoLabel;
        this.memoEdit = memoEdit;
        this.titleEdit = titleEdit;
        this.dateViewLayout = dateViewLayout;
        this.linearLayout = linearLayout;
        this.mainDescriptionText = mainDescriptionText;
        this.micButton = micButton;
        this.micButton2 = micButton2;
        this.minus1dIcon = minus1dIcon;
        this.minus1mIcon = minus1mIcon;
        this.minus5mText = minus5mText;
        this.moreOptionText1 = moreOptionText1;
        this.moreOptionText2 = moreOptionText2;
        this.moreOptionText3 = moreOptionText3;
        this.noteColor1Icon = noteColor1Icon;
        this.noteColor2Icon = noteColor2Icon;
        this.noteColor3Icon = noteColor3Icon;
        this.noteColor4Icon = noteColor4Icon;
        this.noteColor5Icon = noteColor5Icon;
        this.noteColor6Icon = noteColor6Icon;
        this.noteColor7Icon = noteColor7Icon;
        this.onlyPremiumText = onlyPremiumText;
        this.onlyPremiumNoteText = onlyPremiumNoteText;
        this.descriptionLabel = descriptionLabel;
        this.dateLabel = dateLabel;
        this.plus1dIcon = plus1dIcon;
        this.plus1mIcon = plus1mIcon;
        this.plus5mIcon = plus5mIcon;
        this.setButton = setButton;
        this.newReminderTitle = newReminderTitle;
        this.timeLabel = timeLabel;
        this.toolbar = toolbar;
        this.tryProText = tryProText;
        this.whatDifferText = whatDifferText;
        this.rootLayout = rootLayout;
    }

    /**
     * Implementations must store the value and mark the binding dirty; ReminderEditBinding2 sets
     * bit 0x40 and then calls requestRebind.
     */
    public abstract void setReminder(com.daltedex.reminderflex.model.ReminderViewModel reminder);
}
