/*
 * Binds a reminder screen's inflated view tree to a ReminderViewModel. The constructor resolves
 * 135 view slots from the root view and hands them to MainScreenBindingBase, and executeBindings
 * copies seven LiveData strings from the bound reminder into seven TextViews. One long bit set,
 * dirtyFlags, coordinates the work: bits 0x1 to 0x40 each mark one changed LiveData field, 0x100
 * marks a newly bound reminder, and 0x200 forces every label to refresh. onFieldChange,
 * bindReminder and invalidateAll set bits, and executeBindings takes and clears them under the
 * object's lock, then refreshes only the labels whose masks overlap that snapshot.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.daltedex.reminderflex.R;
import com.daltedex.reminderflex.model.ReminderViewModel;
import com.google.android.material.card.MaterialCardView;

/**
 * Keeps only the dirty-flag state and the binding logic. Every view reference is passed
 * positionally to the base constructor, and the seven labels and the reminder are read back from
 * fields that the base class holds.
 */
public final class ReminderSetBinding extends MainScreenBindingBase {

    /**
     * Maps a layout view id to its slot in the array that mapBindings fills. It is static and
     * filled once when the class loads, so every instance shares it. For example,
     * R.id.cancelButton maps to 10, and the super call casts bindings[10] to ImageButton.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        // Slots 0 to 7 have no entry here, so this id map does not fill them. The super call reads
        // bindings[0] as a ConstraintLayout and bindings[1] to bindings[7] as TextViews, and those
        // are the views whose tags the constructor clears.
        viewIndexes.put(R.id.toolbar, 8);
        viewIndexes.put(R.id.textNewReminder, 9);
        viewIndexes.put(R.id.cancelButton, 10);
        viewIndexes.put(R.id.setButton, 11);
        viewIndexes.put(R.id.scrollView3, 12);
        viewIndexes.put(R.id.linearLayout, 13);
        viewIndexes.put(R.id.innerConstraintForSetPage, 14);
        viewIndexes.put(R.id.minus5m, 15);
        viewIndexes.put(R.id.editTextTitle, 16);
        viewIndexes.put(R.id.minusHelper, 17);
        viewIndexes.put(R.id.cardViewDate, 18);
        viewIndexes.put(R.id.constraintForDateView, 19);
        viewIndexes.put(R.id.plus1d, 20);
        viewIndexes.put(R.id.minus1d, 21);
        viewIndexes.put(R.id.calenderIcon, 22);
        viewIndexes.put(R.id.moreOptionText, 23);
        viewIndexes.put(R.id.howtoSetTime, 24);
        viewIndexes.put(R.id.pmlinkWrapper, 25);
        viewIndexes.put(R.id.pmGameLink, 26);
        viewIndexes.put(R.id.pmGameLinkBtn, 27);
        viewIndexes.put(R.id.arrowUpImg, 28);
        viewIndexes.put(R.id.leftSpace, 29);
        viewIndexes.put(R.id.preAlarm, 30);
        viewIndexes.put(R.id.card_view_memo, 31);
        viewIndexes.put(R.id.editTextMemo, 32);
        viewIndexes.put(R.id.colorBtnNote, 33);
        viewIndexes.put(R.id.micBtn2, 34);
        viewIndexes.put(R.id.mainDiscriptionText, 35);
        viewIndexes.put(R.id.closeKeyboard2, 36);
        viewIndexes.put(R.id.plus1m, 37);
        viewIndexes.put(R.id.plus5m, 38);
        viewIndexes.put(R.id.minus1m, 39);
        viewIndexes.put(R.id.extraAlarmSettings, 40);
        viewIndexes.put(R.id.emptySpace2, 41);
        viewIndexes.put(R.id.tryProlink, 42);
        viewIndexes.put(R.id.imageTakaraS, 43);
        viewIndexes.put(R.id.card_view_snooze, 44);
        viewIndexes.put(R.id.repeat1, 45);
        viewIndexes.put(R.id.snoozeMinText, 46);
        viewIndexes.put(R.id.card_view_repeat2, 47);
        viewIndexes.put(R.id.repeat2, 48);
        viewIndexes.put(R.id.repeatDaysText, 49);
        viewIndexes.put(R.id.card_view_adv, 50);
        viewIndexes.put(R.id.preRepNotify, 51);
        viewIndexes.put(R.id.repPreNoteText, 52);
        viewIndexes.put(R.id.card_view_alerttype, 53);
        viewIndexes.put(R.id.alertType, 54);
        viewIndexes.put(R.id.notificationText, 55);
        viewIndexes.put(R.id.help1, 56);
        viewIndexes.put(R.id.tapSpace, 57);
        viewIndexes.put(R.id.cardMicColor, 58);
        viewIndexes.put(R.id.colorBtn, 59);
        viewIndexes.put(R.id.micBtn, 60);
        viewIndexes.put(R.id.colorView, 61);
        viewIndexes.put(R.id.color1, 62);
        viewIndexes.put(R.id.color2, 63);
        viewIndexes.put(R.id.color3, 64);
        viewIndexes.put(R.id.color4, 65);
        viewIndexes.put(R.id.color5, 66);
        viewIndexes.put(R.id.color6, 67);
        viewIndexes.put(R.id.color7, 68);
        viewIndexes.put(R.id.cate1, 69);
        viewIndexes.put(R.id.cate2, 70);
        viewIndexes.put(R.id.cate3, 71);
        viewIndexes.put(R.id.cate4, 72);
        viewIndexes.put(R.id.cate5, 73);
        viewIndexes.put(R.id.cate6, 74);
        viewIndexes.put(R.id.cate7, 75);
        viewIndexes.put(R.id.onlyPremium, 76);
        viewIndexes.put(R.id.tColorExp, 77);
        viewIndexes.put(R.id.closeColorPicker, 78);
        viewIndexes.put(R.id.help2, 79);
        viewIndexes.put(R.id.colorViewNote, 80);
        viewIndexes.put(R.id.noteColor1, 81);
        viewIndexes.put(R.id.noteColor2, 82);
        viewIndexes.put(R.id.noteColor3, 83);
        viewIndexes.put(R.id.noteColor4, 84);
        viewIndexes.put(R.id.noteColor5, 85);
        viewIndexes.put(R.id.noteColor6, 86);
        viewIndexes.put(R.id.noteColor7, 87);
        viewIndexes.put(R.id.cateM1, 88);
        viewIndexes.put(R.id.cateM2, 89);
        viewIndexes.put(R.id.cateM3, 90);
        viewIndexes.put(R.id.cateM4, 91);
        viewIndexes.put(R.id.cateM5, 92);
        viewIndexes.put(R.id.cateM6, 93);
        viewIndexes.put(R.id.cateM7, 94);
        viewIndexes.put(R.id.onlyPremiumNote, 95);
        viewIndexes.put(R.id.closeColorPickerNote, 96);
        viewIndexes.put(R.id.tIASwitch, 97);
        viewIndexes.put(R.id.noHisSwitch, 98);
        viewIndexes.put(R.id.noWidgetSwitch, 99);
        viewIndexes.put(R.id.fakeTIA, 100);
        viewIndexes.put(R.id.fakeNoHis, 101);
        viewIndexes.put(R.id.cardStopAlarmExp, 102);
        viewIndexes.put(R.id.textView19, 103);
        viewIndexes.put(R.id.flicked2, 104);
        viewIndexes.put(R.id.flicked3, 105);
        viewIndexes.put(R.id.flicked, 106);
        viewIndexes.put(R.id.imageView24, 107);
        viewIndexes.put(R.id.imageView25, 108);
        viewIndexes.put(R.id.closeHowToStopBtn, 109);
        viewIndexes.put(R.id.whatDiffer2, 110);
        viewIndexes.put(R.id.whatDiffer26, 111);
        viewIndexes.put(R.id.whatDiffer3, 112);
        viewIndexes.put(R.id.whatDiffer21, 113);
        viewIndexes.put(R.id.whatDiffer4, 114);
        viewIndexes.put(R.id.whatDiffer23, 115);
        viewIndexes.put(R.id.whatDiffer8, 116);
        viewIndexes.put(R.id.whatDiffer12, 117);
        viewIndexes.put(R.id.whatDiffer9, 118);
        viewIndexes.put(R.id.whatDiffer7, 119);
        viewIndexes.put(R.id.whatDiffer15, 120);
        viewIndexes.put(R.id.whatDiffer16, 121);
        viewIndexes.put(R.id.whatDiffer17, 122);
        viewIndexes.put(R.id.currentDT, 123);
        viewIndexes.put(R.id.repEndDayBtn, 124);
        viewIndexes.put(R.id.cancelNeverBtn, 125);
        viewIndexes.put(R.id.space, 126);
        viewIndexes.put(R.id.triangle3, 127);
        viewIndexes.put(R.id.hukidashiTitle3, 128);
        viewIndexes.put(R.id.hatenaMyMusic, 129);
        viewIndexes.put(R.id.scrollDetect, 130);
        viewIndexes.put(R.id.titleListWrapper, 131);
        viewIndexes.put(R.id.tlLinearLayout, 132);
        viewIndexes.put(R.id.titleList, 133);
        // 134 is the highest slot, one below the count of 135 passed in the constructor. A new
        // view entry needs a fresh index, and that count must grow with it.
        viewIndexes.put(R.id.pleaseWait, 134);
    }

    /**
     * Read and written only inside synchronized(this) blocks. The starting value of -1 sets every
     * bit, but the constructor replaces it with 0x200 before any pass can run.
     */
    public long dirtyFlags = -1L;

    public ReminderSetBinding(DataBindingComponent bindingComponent, View root) {
        // The count of 135 sizes the bindings array and must stay above every index in
        // viewIndexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 135, null, viewIndexes));
    }

    private ReminderSetBinding(DataBindingComponent bindingComponent,
                               View root,
                               Object[] bindings) {
        // The casts must match both the real view types in the layout and the parameter order of
        // the base constructor. A view of another type at a slot throws ClassCastException here,
        // during construction.
        super(bindingComponent, root,
                (ImageView) bindings[28],
                (ImageButton) bindings[10],
                (ImageView) bindings[125],
                (MaterialCardView) bindings[102],
                (MaterialCardView) bindings[50],
                (MaterialCardView) bindings[53],
                (MaterialCardView) bindings[18],
                (MaterialCardView) bindings[47],
                (MaterialCardView) bindings[44],
                (TextView) bindings[69],
                (TextView) bindings[70],
                (TextView) bindings[71],
                (TextView) bindings[72],
                (TextView) bindings[73],
                (TextView) bindings[74],
                (TextView) bindings[75],
                (TextView) bindings[88],
                (TextView) bindings[89],
                (TextView) bindings[90],
                (TextView) bindings[91],
                (TextView) bindings[92],
                (TextView) bindings[93],
                (TextView) bindings[94],
                (ImageView) bindings[109],
                (TextView) bindings[36],
                (ImageView) bindings[62],
                (ImageView) bindings[63],
                (ImageView) bindings[64],
                (ImageView) bindings[65],
                (ImageView) bindings[66],
                (ImageView) bindings[67],
                (ImageView) bindings[68],
                (ImageView) bindings[59],
                (ImageView) bindings[33],
                (CardView) bindings[61],
                (CardView) bindings[80],
                (TextView) bindings[123],
                (TextView) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[7],
                (EditText) bindings[32],
                (EditText) bindings[16],
                (TextView) bindings[40],
                (TextView) bindings[101],
                (TextView) bindings[100],
                (TextView) bindings[105],
                (ImageView) bindings[129],
                (ImageView) bindings[56],
                (ImageView) bindings[79],
                (TextView) bindings[24],
                (TextView) bindings[128],
                (ImageView) bindings[43],
                (ConstraintLayout) bindings[14],
                (View) bindings[29],
                (LinearLayout) bindings[13],
                (TextView) bindings[35],
                (ImageView) bindings[60],
                (ImageView) bindings[34],
                (ImageView) bindings[21],
                (TextView) bindings[39],
                (TextView) bindings[15],
                (View) bindings[17],
                (TextView) bindings[23],
                (SwitchCompat) bindings[98],
                (SwitchCompat) bindings[99],
                (ImageView) bindings[81],
                (ImageView) bindings[82],
                (ImageView) bindings[83],
                (ImageView) bindings[84],
                (ImageView) bindings[85],
                (ImageView) bindings[86],
                (ImageView) bindings[87],
                (TextView) bindings[55],
                (TextView) bindings[76],
                (TextView) bindings[95],
                (TextView) bindings[134],
                (ImageView) bindings[20],
                (TextView) bindings[37],
                (TextView) bindings[38],
                (ImageView) bindings[27],
                (ConstraintLayout) bindings[25],
                (TextView) bindings[30],
                (TextView) bindings[4],
                (TextView) bindings[124],
                (TextView) bindings[52],
                (TextView) bindings[49],
                (View) bindings[130],
                (ScrollView) bindings[12],
                (Button) bindings[11],
                (TextView) bindings[46],
                (View) bindings[126],
                (SwitchCompat) bindings[97],
                (TextView) bindings[57],
                (TextView) bindings[9],
                (TextView) bindings[1],
                (RecyclerView) bindings[133],
                (ConstraintLayout) bindings[131],
                (TextView) bindings[6],
                (ConstraintLayout) bindings[8],
                (View) bindings[127],
                (TextView) bindings[42],
                (TextView) bindings[5],
                (TextView) bindings[117],
                (TextView) bindings[120],
                (TextView) bindings[121],
                (TextView) bindings[122],
                (TextView) bindings[110],
                (TextView) bindings[113],
                (TextView) bindings[115],
                (TextView) bindings[111],
                (TextView) bindings[112],
                (TextView) bindings[114],
                (TextView) bindings[119],
                (TextView) bindings[116],
                (TextView) bindings[118],
                (ConstraintLayout) bindings[0]);
        // The seven labels that executeBindings() writes and the root layout have their tags cleared before
        // setRootTag(root) runs.
        this.labelTwo.setTag(null);
        this.labelThree.setTag(null);
        this.labelFour.setTag(null);
        this.panelText2.setTag(null);
        this.optionText3.setTag(null);
        this.listTitle.setTag(null);
        this.emptyText2.setTag(null);
        this.rootLayout.setTag(null);
        // Registers this binding on the root view so it can be found from that view later. It runs
        // after the tags are cleared because it sets a tag on the root itself.
        setRootTag(root);
        // Uses the same monitor as every other flag update, so the first refresh request cannot be
        // lost to a concurrent change.
        synchronized (this) {
            // 0x200 is part of every mask in executeBindings(), so the first pass there writes all seven labels
            // whatever the reminder holds.
            this.dirtyFlags = 0x200L;
        }
        // Only asks for a pass. The labels are written when executeBindings runs, not inside the
        // constructor.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Reads the reminder once, so all seven reads in this pass use the same object even if
        // bindReminder swaps it meanwhile.
        ReminderViewModel reminder = this.reminder;
        // These strings start as null. Each is written to its label only under the same mask that
        // computed it, so a skipped block never pushes a stale null into a view.
        String bindingNotisettingtext = null;
        String bindingSoundinfo = null;
        String bindingRemindSummary = null;
        String bindingRemindSetDate = null;
        String bindingRemindSetTime = null;
        String bindingRemindSetTimeDays = null;
        String bindingRingtonename = null;
        androidx.lifecycle.MutableLiveData<String> reminderNotisettingtext;
        String reminderNotisettingtextValue;
        androidx.lifecycle.MutableLiveData<String> reminderSoundinfo;
        String reminderSoundinfoValue;
        androidx.lifecycle.MutableLiveData<String> reminderReminderSummary;
        String reminderReminderSummaryValue;
        androidx.lifecycle.MutableLiveData<String> reminderRemindSetDate;
        String reminderRemindSetDateValue;
        androidx.lifecycle.MutableLiveData<String> reminderRemindSetTime;
        String reminderRemindSetTimeValue;
        androidx.lifecycle.MutableLiveData<String> reminderRemindSetTimeDays;
        String reminderRemindSetTimeDaysValue;
        androidx.lifecycle.MutableLiveData<String> reminderRingtonename;
        String reminderRingtonenameValue;
        // Takes the flags and zeroes them in one locked step. A change that arrives while this
        // pass runs sets its bit for the next pass instead of being wiped by a later clear.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // 0x37f is the union of the seven masks below (0x7f for the fields, plus 0x100 and 0x200).
        // When no bit in it is set, every read and observer update is skipped.
        if ((dirtyFlags & 0x37fL) != 0) {

                // 0x301 combines this field's own bit 0x1 with 0x100 (new reminder) and 0x200
                // (full refresh). Any of the three reloads the field and re-registers its
                // observer.
                if ((dirtyFlags & 0x301L) != 0) {

                        // read reminder.notisettingtext
                        reminderNotisettingtext = reminder != null ? reminder.notisettingtext : null;
                        // This passes the same number, 0 to 6, that onFieldChange switches on for this field.
                        // It is called even when the holder is null because no reminder is bound.
                        updateLiveDataRegistration(0, reminderNotisettingtext);


                        // A LiveData that holds no value yet gives null here, so
                        // bindingNotisettingtext stays null and the label is given null below.
                        reminderNotisettingtextValue = reminderNotisettingtext != null ? reminderNotisettingtext.getValue() : null;

                        if (reminderNotisettingtextValue != null) {
                            // toString on a String returns the same text, so this step only
                            // carries the value over.
                            bindingNotisettingtext = reminderNotisettingtextValue.toString();
                        }
                }

                if ((dirtyFlags & 0x302L) != 0) {

                        // read reminder.soundinfo
                        reminderSoundinfo = reminder != null ? reminder.soundinfo : null;
                        // Slot 1 must match case 1 in onFieldChange, which sets bit 0x2, the bit
                        // this block's mask 0x302 tests.
                        updateLiveDataRegistration(1, reminderSoundinfo);


                        reminderSoundinfoValue = reminderSoundinfo != null ? reminderSoundinfo.getValue() : null;

                        if (reminderSoundinfoValue != null) {
                            bindingSoundinfo = reminderSoundinfoValue.toString();
                        }
                }

                if ((dirtyFlags & 0x304L) != 0) {

                        // read reminder.reminderSummary
                        reminderReminderSummary = reminder != null ? reminder.reminderSummary : null;
                        // Slot 2 leads through onFieldChange to bit 0x4, which mask 0x304 tests.
                        // Its value ends up in labelTwo.
                        updateLiveDataRegistration(2, reminderReminderSummary);


                        reminderReminderSummaryValue = reminderReminderSummary != null ? reminderReminderSummary.getValue() : null;

                        if (reminderReminderSummaryValue != null) {
                            bindingRemindSummary = reminderReminderSummaryValue.toString();
                        }
                }

                if ((dirtyFlags & 0x308L) != 0) {

                        // read reminder.remindSetDate
                        reminderRemindSetDate = reminder != null ? reminder.remindSetDate : null;
                        // Slot 3 leads to bit 0x8, which mask 0x308 tests. This date string is
                        // written to emptyText2.
                        updateLiveDataRegistration(3, reminderRemindSetDate);


                        reminderRemindSetDateValue = reminderRemindSetDate != null ? reminderRemindSetDate.getValue() : null;

                        if (reminderRemindSetDateValue != null) {
                            bindingRemindSetDate = reminderRemindSetDateValue.toString();
                        }
                }

                if ((dirtyFlags & 0x310L) != 0) {

                        // read reminder.remindSetTime
                        reminderRemindSetTime = reminder != null ? reminder.remindSetTime : null;
                        // Slot 4 leads to bit 0x10, which mask 0x310 tests. The time string is
                        // written to labelFour.
                        updateLiveDataRegistration(4, reminderRemindSetTime);


                        reminderRemindSetTimeValue = reminderRemindSetTime != null ? reminderRemindSetTime.getValue() : null;

                        if (reminderRemindSetTimeValue != null) {
                            bindingRemindSetTime = reminderRemindSetTimeValue.toString();
                        }
                }

                if ((dirtyFlags & 0x320L) != 0) {

                        // read reminder.remindSetTimeDays
                        reminderRemindSetTimeDays = reminder != null ? reminder.remindSetTimeDays : null;
                        // Slot 5 leads to bit 0x20, which mask 0x320 tests. The result is written
                        // to optionText3.
                        updateLiveDataRegistration(5, reminderRemindSetTimeDays);


                        reminderRemindSetTimeDaysValue = reminderRemindSetTimeDays != null ? reminderRemindSetTimeDays.getValue() : null;

                        if (reminderRemindSetTimeDaysValue != null) {
                            bindingRemindSetTimeDays = reminderRemindSetTimeDaysValue.toString();
                        }
                }

                if ((dirtyFlags & 0x340L) != 0) {

                        // read reminder.ringtonename
                        reminderRingtonename = reminder != null ? reminder.ringtonename : null;
                        // Slot 6 leads to bit 0x40, which mask 0x340 tests. The ringtone name is
                        // written to listTitle.
                        updateLiveDataRegistration(6, reminderRingtonename);


                        reminderRingtonenameValue = reminderRingtonename != null ? reminderRingtonename.getValue() : null;

                        if (reminderRingtonenameValue != null) {
                            bindingRingtonename = reminderRingtonenameValue.toString();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x304L) != 0) {
            // Each write repeats its read block's mask. For example, when only soundinfo changes,
            // the snapshot is 0x2, so only the 0x302 read runs and only labelThree below is
            // rewritten.
            TextViewBindingAdapter.setText(this.labelTwo, bindingRemindSummary);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            TextViewBindingAdapter.setText(this.labelThree, bindingSoundinfo);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            TextViewBindingAdapter.setText(this.labelFour, bindingRemindSetTime);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // notisettingtext goes to panelText2, one of the seven views whose tags were cleared
            // in the constructor.
            TextViewBindingAdapter.setText(this.panelText2, bindingNotisettingtext);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            TextViewBindingAdapter.setText(this.optionText3, bindingRemindSetTimeDays);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            TextViewBindingAdapter.setText(this.listTitle, bindingRingtonename);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            // The writes follow a different order from the reads. The pairing that matters is mask
            // to mask, not position.
            TextViewBindingAdapter.setText(this.emptyText2, bindingRemindSetDate);
        }
    }

    /**
     * Reports work pending while any flag bit is still set, including bits that no executeBindings
     * mask tests.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Receives observer callbacks keyed by the slot numbers passed to updateLiveDataRegistration.
     * It returns true only when a bit was recorded, and that result is what makes a rebind follow
     * the change.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 : {
                return onChangeReminderNotisettingtext((androidx.lifecycle.LiveData) object, fieldId);
            }
            case 1 : {
                return onChangeReminderSoundinfo((androidx.lifecycle.LiveData) object, fieldId);
            }
            case 2 : {
                return onChangeReminderReminderSummary((androidx.lifecycle.LiveData) object, fieldId);
            }
            case 3 : {
                return onChangeReminderRemindSetDate((androidx.lifecycle.LiveData) object, fieldId);
            }
            case 4 : {
                return onChangeReminderRemindSetTime((androidx.lifecycle.LiveData) object, fieldId);
            }
            case 5 : {
                return onChangeReminderRemindSetTimeDays((androidx.lifecycle.LiveData) object, fieldId);
            }
            case 6 : {
                return onChangeReminderRingtonename((androidx.lifecycle.LiveData) object, fieldId);
            }
        }
        // A slot outside 0 to 6 marks nothing and requests no pass.
        return false;
    }

    /**
     * LiveData observers report changes with fieldId 0, which is the only case that sets this
     * field's bit 0x1. Any other fieldId returns false.
     */
    private boolean onChangeReminderNotisettingtext(
            androidx.lifecycle.LiveData reminderNotisettingtext, int fieldId) {

        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // OR keeps bits that other fields or bindReminder already set, so several
                    // changes between passes merge into one pass.
                    this.dirtyFlags |= 1L;
                    return true;
                }
        }

        return false;
    }

    /**
     * Same pattern for slot 1. It sets bit 0x2, and labelThree is refreshed.
     */
    private boolean onChangeReminderSoundinfo(
            androidx.lifecycle.LiveData reminderSoundinfo, int fieldId) {

        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                    return true;
                }
        }

        return false;
    }

    /**
     * Slot 2 sets bit 0x4, which refreshes labelTwo from reminderSummary.
     */
    private boolean onChangeReminderReminderSummary(
            androidx.lifecycle.LiveData reminderReminderSummary, int fieldId) {

        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 4L;
                    return true;
                }
        }

        return false;
    }

    /**
     * Slot 3 sets bit 0x8, which refreshes emptyText2 from remindSetDate.
     */
    private boolean onChangeReminderRemindSetDate(
            androidx.lifecycle.LiveData reminderRemindSetDate, int fieldId) {

        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 8L;
                    return true;
                }
        }

        return false;
    }

    /**
     * Slot 4 sets bit 0x10, which refreshes labelFour from remindSetTime.
     */
    private boolean onChangeReminderRemindSetTime(
            androidx.lifecycle.LiveData reminderRemindSetTime, int fieldId) {

        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 0x10L;
                    return true;
                }
        }

        return false;
    }

    /**
     * Slot 5 sets bit 0x20, which refreshes optionText3 from remindSetTimeDays.
     */
    private boolean onChangeReminderRemindSetTimeDays(
            androidx.lifecycle.LiveData reminderRemindSetTimeDays, int fieldId) {

        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 0x20L;
                    return true;
                }
        }

        return false;
    }

    /**
     * Slot 6 sets bit 0x40, which refreshes listTitle from ringtonename.
     */
    private boolean onChangeReminderRingtonename(
            androidx.lifecycle.LiveData reminderRingtonename, int fieldId) {

        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 0x40L;
                    return true;
                }
        }

        return false;
    }

    /**
     * Stores the new reminder, which may be null, and schedules a pass that reads every field from
     * it.
     */
    @Override
    public final void bindReminder(ReminderViewModel reminder) {
        this.reminder = reminder;
        synchronized (this) {
            // 0x100 is in all seven masks, so the next pass re-registers all seven observers on
            // the new reminder's LiveData. With a null reminder, each registration gets null and
            // each label is given null.
            this.dirtyFlags |= 0x100L;
        }
        // Tells property listeners that the reminder variable changed, separate from the label
        // refresh that requestRebind triggers.
        notifyPropertyChanged(com.daltedex.reminderflex.BR.reminder);
        requestRebind();
    }

    /**
     * Forces a refresh of every label without a new reminder.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Any field bits it drops are still covered, because
                // 0x200 is in every mask.
                dirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * Handles only the reminder variable id. Any other id leaves state unchanged and returns
     * false, and a value that is not a ReminderViewModel fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (com.daltedex.reminderflex.BR.reminder == variableId) {
            bindReminder((ReminderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
