/*
 * Binds seven labels of a reminder-editing screen to seven LiveData string fields of a
 * ReminderViewModel. setModel and invalidateAll mark every field dirty and ask for a rebind. The
 * data binding base class reports each observed LiveData change through onFieldChange, which sets
 * one bit per field in mDirtyFlags under a lock. executeBindings later takes and clears those
 * bits. For each dirty field it refreshes the observer registration, converts the current value to
 * a String and writes it to one TextView held by ReminderEditBinding. The views themselves arrive
 * ready-made through the constructor.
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

import com.daltedex.reminderflex.model.ReminderViewModel;
import com.google.android.material.card.MaterialCardView;

public final class NewReminderBinding extends ReminderEditBinding {
    /**
     * Static table from layout id to binding slot index, built once when the class loads.
     */
    public static final SparseIntArray sViewIds;

    /**
     * Bits 0x1, 0x2, 0x4, 0x8, 0x10, 0x20 and 0x40 mark repeatName, todayLabel, date, bodyText,
     * remindTime, time and ringtoneSetting, in that order. 0x100 marks a new model. It starts at
     * 0, so hasPendingBindings() reports nothing pending until a bit is set.
     */
    public long mDirtyFlags;

    /**
     * Receives every view already resolved and passes each one on unchanged. Unlike
     * NewsWebBinding, it does no mapBindings lookup and calls no requestRebind, so the labels keep
     * their inflated text until setModel, invalidateAll or a reported field change starts a pass.
     */
    public NewReminderBinding(DataBindingComponent bindingComponent, View root, ImageView imageView1, ImageButton imageButton,
            ImageView imageView2, MaterialCardView materialCard1, MaterialCardView materialCard2,
            MaterialCardView materialCard3, MaterialCardView materialCard4, MaterialCardView materialCard5,
            MaterialCardView materialCard6, TextView textView1, TextView textView2, TextView textView3,
            TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8,
            TextView textView9, TextView textView10, TextView textView11, TextView textView12, TextView textView13,
            TextView textView14, ImageView imageView3, TextView textView15, ImageView imageView4,
            ImageView imageView5, ImageView imageView6, ImageView imageView7, ImageView imageView8,
            ImageView imageView9, ImageView imageView10, ImageView imageView11, ImageView imageView12,
            CardView cardView1, CardView cardView2, TextView textView16, TextView textView17, TextView textView18,
            TextView textView19, EditText editText1, EditText editText2, TextView textView20, TextView textView21,
            ImageView imageView13, ImageView imageView14, ImageView imageView15, ImageView imageView16,
            SwitchCompat switch1, TextView textView22, TextView textView23, ImageView imageView17,
            ConstraintLayout constraintLayout1, View plainView1, LinearLayout linearLayout, TextView textView24,
            ImageView imageView18, ImageView imageView19, ImageView imageView20, TextView textView25,
            TextView textView26, View plainView2, TextView textView27, SwitchCompat switch2, TextView textView28,
            SwitchCompat switch3, TextView textView29, ImageView imageView21, ImageView imageView22,
            ImageView imageView23, ImageView imageView24, ImageView imageView25, ImageView imageView26,
            ImageView imageView27, TextView textView30, TextView textView31, TextView textView32,
            ImageView imageView28, TextView textView33, TextView textView34, ImageView imageView29,
            ConstraintLayout constraintLayout2, TextView textView35, TextView textView36, ImageView imageView30,
            TextView textView37, TextView textView38, TextView textView39, View plainView3, ScrollView scrollView,
            Button button, ConstraintLayout constraintLayout3, TextView textView40, View plainView4,
            TextView textView41, SwitchCompat switch4, TextView textView42, TextView textView43,
            TextView textView44, TextView textView45, RecyclerView recyclerView,
            ConstraintLayout constraintLayout4, TextView textView46, ConstraintLayout constraintLayout5,
            View plainView5, TextView textView47, TextView textView48, TextView textView49, TextView textView50,
            TextView textView51, TextView textView52, TextView textView53, TextView textView54,
            TextView textView55, TextView textView56, TextView textView57, TextView textView58,
            TextView textView59, TextView textView60, TextView textView61,
            ConstraintLayout constraintLayout6) {
        // The argument order must match ReminderEditBinding's parameter list exactly. Many
        // neighbouring parameters share a type, so swapping two TextViews or two ImageViews still
        // compiles but binds the wrong view to a superclass field.
        super(bindingComponent, root, imageView1, imageButton, imageView2, materialCard1, materialCard2,
                materialCard3, materialCard4, materialCard5, materialCard6, textView1, textView2, textView3,
                textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11,
                textView12, textView13, textView14, imageView3, textView15, imageView4, imageView5, imageView6,
                imageView7, imageView8, imageView9, imageView10, imageView11, imageView12, cardView1, cardView2,
                textView16, textView17, textView18, textView19, editText1, editText2, textView20, textView21,
                imageView13, imageView14, imageView15, imageView16, switch1, textView22, textView23, imageView17,
                constraintLayout1, plainView1, linearLayout, textView24, imageView18, imageView19, imageView20,
                textView25, textView26, plainView2, textView27, switch2, textView28, switch3, textView29,
                imageView21, imageView22, imageView23, imageView24, imageView25, imageView26, imageView27,
                textView30, textView31, textView32, imageView28, textView33, textView34, imageView29,
                constraintLayout2, textView35, textView36, imageView30, textView37, textView38, textView39,
                plainView3, scrollView, button, constraintLayout3, textView40, plainView4, textView41, switch4,
                textView42, textView43, textView44, textView45, recyclerView, constraintLayout4, textView46,
                constraintLayout5, plainView5, textView47, textView48, textView49, textView50, textView51,
                textView52, textView53, textView54, textView55, textView56, textView57, textView58, textView59,
                textView60, textView61, constraintLayout6);
    }

    /**
     * Dispatches on the registration index that executeBindings passed to
     * updateLiveDataRegistration: 0 repeatName, 1 todayLabel, 2 date, 3 bodyText, 4 remindTime, 5
     * time, 6 ringtoneSetting. An index outside 0 to 6 falls through to false, which leaves
     * mDirtyFlags untouched and asks for no rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelRepeatName((androidx.lifecycle.LiveData) object, fieldId);
            case 1 :
                return onChangeModelTodayLabel((androidx.lifecycle.LiveData) object, fieldId);
            case 2 :
                return onChangeModelDate((androidx.lifecycle.LiveData) object, fieldId);
            case 3 :
                return onChangeModelBodyText((androidx.lifecycle.LiveData) object, fieldId);
            case 4 :
                return onChangeModelRemindTime((androidx.lifecycle.LiveData) object, fieldId);
            case 5 :
                return onChangeModelTime((androidx.lifecycle.LiveData) object, fieldId);
            case 6 :
                return onChangeModelRingtoneSetting((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }

    /**
     * Handles index 0. Only fieldId 0 sets bit 0x1 and returns true, which the base class takes as
     * a cue to schedule a pass. Any other fieldId returns false and changes nothing. Several
     * changes before the next pass set the same bit again, so they collapse into one refresh of
     * dateLabel.
     */
    private boolean onChangeModelRepeatName(androidx.lifecycle.LiveData ModelRepeatName, int fieldId) {
        if (fieldId == 0) {
            // The flags are updated under the same lock that executeBindings() uses to take and clear them, so a
            // bit set during a pass is kept for the next one.
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same pattern with bit 0x2, which the next pass turns into a fresh read of model.todayLabel
     * written to soundLabel.
     */
    private boolean onChangeModelTodayLabel(androidx.lifecycle.LiveData ModelTodayLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 leads the next pass to read model.date and write it to snoozeLabel, and to touch no
     * other label.
     */
    private boolean onChangeModelDate(androidx.lifecycle.LiveData ModelDate, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 leads the next pass to read model.bodyText and write it to emptySubtitle.
     */
    private boolean onChangeModelBodyText(androidx.lifecycle.LiveData ModelBodyText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 leads the next pass to read model.remindTime and write it to vibrateLabel.
     */
    private boolean onChangeModelRemindTime(androidx.lifecycle.LiveData ModelRemindTime, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20 leads the next pass to read model.time and write it to archiveLabel.
     */
    private boolean onChangeModelTime(androidx.lifecycle.LiveData ModelTime, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x40 leads the next pass to read model.ringtoneSetting and write it to attachmentCount.
     */
    private boolean onChangeModelRingtoneSetting(androidx.lifecycle.LiveData ModelRingtoneSetting, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Stores the model before flagging it, so the pass this triggers reads the new instance. The
     * bit is ORed in, so field bits already pending survive. notifyPropertyChanged informs
     * listeners of the model property, and requestRebind schedules executeBindings. A null model
     * is accepted: the next pass reads no LiveData, registers null at all seven indexes and sends
     * null text to all seven labels.
     */
    @Override
    public void setModel(ReminderViewModel Model) {
        this.model = Model;
        synchronized(this) {
            // 0x100 is part of every field mask in executeBindings(), so swapping the model re-reads all seven
            // fields on the next pass.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(com.daltedex.reminderflex.BR.model);
        super.requestRebind();
    }

    /**
     * Uses the same lock as every writer of mDirtyFlags. It turns false again only once
     * executeBindings has zeroed the flags, since invalidateAll and every other writer leave a bit
     * set.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    static {
        // Indexes run from 8 to 139 without gaps, giving 132 entries. A new entry needs an unused
        // id, because SparseIntArray.put with a key already present replaces the earlier index.
        sViewIds = new SparseIntArray();
        sViewIds.put(com.daltedex.reminderflex.R.id.scrollView3, 8);
        sViewIds.put(com.daltedex.reminderflex.R.id.linearLayout, 9);
        sViewIds.put(com.daltedex.reminderflex.R.id.innerConstraintForSetPage, 10);
        sViewIds.put(com.daltedex.reminderflex.R.id.minus5m, 11);
        sViewIds.put(com.daltedex.reminderflex.R.id.editTextTitle, 12);
        sViewIds.put(com.daltedex.reminderflex.R.id.minusHelper, 13);
        sViewIds.put(com.daltedex.reminderflex.R.id.cardViewDate, 14);
        sViewIds.put(com.daltedex.reminderflex.R.id.constraintForDateView, 15);
        sViewIds.put(com.daltedex.reminderflex.R.id.plus1d, 16);
        sViewIds.put(com.daltedex.reminderflex.R.id.minus1d, 17);
        sViewIds.put(com.daltedex.reminderflex.R.id.calenderIcon, 18);
        sViewIds.put(com.daltedex.reminderflex.R.id.moreOptionText, 19);
        sViewIds.put(com.daltedex.reminderflex.R.id.howtoSetTime, 20);
        sViewIds.put(com.daltedex.reminderflex.R.id.pmlinkWrapper, 21);
        sViewIds.put(com.daltedex.reminderflex.R.id.pmGameLink, 22);
        sViewIds.put(com.daltedex.reminderflex.R.id.pmGameLinkBtn, 23);
        sViewIds.put(com.daltedex.reminderflex.R.id.arrowUpImg, 24);
        sViewIds.put(com.daltedex.reminderflex.R.id.leftSpace, 25);
        sViewIds.put(com.daltedex.reminderflex.R.id.preAlarm, 26);
        sViewIds.put(com.daltedex.reminderflex.R.id.card_view_memo, 27);
        sViewIds.put(com.daltedex.reminderflex.R.id.editTextMemo, 28);
        sViewIds.put(com.daltedex.reminderflex.R.id.colorBtnNote, 29);
        sViewIds.put(com.daltedex.reminderflex.R.id.micBtn2, 30);
        sViewIds.put(com.daltedex.reminderflex.R.id.mainDiscriptionText, 31);
        sViewIds.put(com.daltedex.reminderflex.R.id.closeKeyboard2, 32);
        sViewIds.put(com.daltedex.reminderflex.R.id.plus1m, 33);
        sViewIds.put(com.daltedex.reminderflex.R.id.plus5m, 34);
        sViewIds.put(com.daltedex.reminderflex.R.id.minus1m, 35);
        sViewIds.put(com.daltedex.reminderflex.R.id.extraAlarmSettings, 36);
        sViewIds.put(com.daltedex.reminderflex.R.id.emptySpace2, 37);
        sViewIds.put(com.daltedex.reminderflex.R.id.tryProlink, 38);
        sViewIds.put(com.daltedex.reminderflex.R.id.imageTakaraS, 39);
        sViewIds.put(com.daltedex.reminderflex.R.id.card_view_snooze, 40);
        sViewIds.put(com.daltedex.reminderflex.R.id.repeat1, 41);
        sViewIds.put(com.daltedex.reminderflex.R.id.snoozeMinText, 42);
        sViewIds.put(com.daltedex.reminderflex.R.id.card_view_repeat2, 43);
        sViewIds.put(com.daltedex.reminderflex.R.id.repeat2, 44);
        sViewIds.put(com.daltedex.reminderflex.R.id.repeatDaysText, 45);
        sViewIds.put(com.daltedex.reminderflex.R.id.card_view_adv, 46);
        sViewIds.put(com.daltedex.reminderflex.R.id.preRepNotify, 47);
        sViewIds.put(com.daltedex.reminderflex.R.id.repPreNoteText, 48);
        sViewIds.put(com.daltedex.reminderflex.R.id.card_view_alerttype, 49);
        sViewIds.put(com.daltedex.reminderflex.R.id.alertType, 50);
        sViewIds.put(com.daltedex.reminderflex.R.id.notificationText, 51);
        sViewIds.put(com.daltedex.reminderflex.R.id.help1, 52);
        sViewIds.put(com.daltedex.reminderflex.R.id.tapSpace, 53);
        sViewIds.put(com.daltedex.reminderflex.R.id.cardMicColor, 54);
        sViewIds.put(com.daltedex.reminderflex.R.id.colorBtn, 55);
        sViewIds.put(com.daltedex.reminderflex.R.id.micBtn, 56);
        sViewIds.put(com.daltedex.reminderflex.R.id.colorView, 57);
        sViewIds.put(com.daltedex.reminderflex.R.id.color1, 58);
        sViewIds.put(com.daltedex.reminderflex.R.id.color2, 59);
        sViewIds.put(com.daltedex.reminderflex.R.id.color3, 60);
        sViewIds.put(com.daltedex.reminderflex.R.id.color4, 61);
        sViewIds.put(com.daltedex.reminderflex.R.id.color5, 62);
        sViewIds.put(com.daltedex.reminderflex.R.id.color6, 63);
        sViewIds.put(com.daltedex.reminderflex.R.id.color7, 64);
        sViewIds.put(com.daltedex.reminderflex.R.id.onlyPremium, 65);
        sViewIds.put(com.daltedex.reminderflex.R.id.tColorExp, 66);
        sViewIds.put(com.daltedex.reminderflex.R.id.closeColorPicker, 67);
        sViewIds.put(com.daltedex.reminderflex.R.id.help2, 68);
        sViewIds.put(com.daltedex.reminderflex.R.id.cate1, 69);
        sViewIds.put(com.daltedex.reminderflex.R.id.cate2, 70);
        sViewIds.put(com.daltedex.reminderflex.R.id.cate3, 71);
        sViewIds.put(com.daltedex.reminderflex.R.id.cate4, 72);
        sViewIds.put(com.daltedex.reminderflex.R.id.cate5, 73);
        sViewIds.put(com.daltedex.reminderflex.R.id.cate6, 74);
        sViewIds.put(com.daltedex.reminderflex.R.id.cate7, 75);
        sViewIds.put(com.daltedex.reminderflex.R.id.colorViewNote, 76);
        sViewIds.put(com.daltedex.reminderflex.R.id.noteColor1, 77);
        sViewIds.put(com.daltedex.reminderflex.R.id.noteColor2, 78);
        sViewIds.put(com.daltedex.reminderflex.R.id.noteColor3, 79);
        sViewIds.put(com.daltedex.reminderflex.R.id.noteColor4, 80);
        sViewIds.put(com.daltedex.reminderflex.R.id.noteColor5, 81);
        sViewIds.put(com.daltedex.reminderflex.R.id.noteColor6, 82);
        sViewIds.put(com.daltedex.reminderflex.R.id.noteColor7, 83);
        sViewIds.put(com.daltedex.reminderflex.R.id.cateM1, 84);
        sViewIds.put(com.daltedex.reminderflex.R.id.cateM2, 85);
        sViewIds.put(com.daltedex.reminderflex.R.id.cateM3, 86);
        sViewIds.put(com.daltedex.reminderflex.R.id.cateM4, 87);
        sViewIds.put(com.daltedex.reminderflex.R.id.cateM5, 88);
        sViewIds.put(com.daltedex.reminderflex.R.id.cateM6, 89);
        sViewIds.put(com.daltedex.reminderflex.R.id.cateM7, 90);
        sViewIds.put(com.daltedex.reminderflex.R.id.onlyPremiumNote, 91);
        sViewIds.put(com.daltedex.reminderflex.R.id.closeColorPickerNote, 92);
        sViewIds.put(com.daltedex.reminderflex.R.id.tIASwitch, 93);
        sViewIds.put(com.daltedex.reminderflex.R.id.noHisSwitch, 94);
        sViewIds.put(com.daltedex.reminderflex.R.id.noWidgetSwitch, 95);
        sViewIds.put(com.daltedex.reminderflex.R.id.tIAText, 96);
        sViewIds.put(com.daltedex.reminderflex.R.id.noHistoryText, 97);
        sViewIds.put(com.daltedex.reminderflex.R.id.skipHoliWrapper, 98);
        sViewIds.put(com.daltedex.reminderflex.R.id.premiumImage, 99);
        sViewIds.put(com.daltedex.reminderflex.R.id.skipHoliText, 100);
        sViewIds.put(com.daltedex.reminderflex.R.id.hatenaSkipHoli, 101);
        sViewIds.put(com.daltedex.reminderflex.R.id.holiSkipSwitch, 102);
        sViewIds.put(com.daltedex.reminderflex.R.id.noWidgetText, 103);
        sViewIds.put(com.daltedex.reminderflex.R.id.cardStopAlarmExp, 104);
        sViewIds.put(com.daltedex.reminderflex.R.id.textView19, 105);
        sViewIds.put(com.daltedex.reminderflex.R.id.flicked2, 106);
        sViewIds.put(com.daltedex.reminderflex.R.id.flicked3, 107);
        sViewIds.put(com.daltedex.reminderflex.R.id.flicked, 108);
        sViewIds.put(com.daltedex.reminderflex.R.id.imageView24, 109);
        sViewIds.put(com.daltedex.reminderflex.R.id.imageView25, 110);
        sViewIds.put(com.daltedex.reminderflex.R.id.closeHowToStopBtn, 111);
        sViewIds.put(com.daltedex.reminderflex.R.id.whatDiffer2, 112);
        sViewIds.put(com.daltedex.reminderflex.R.id.whatDiffer26, 113);
        sViewIds.put(com.daltedex.reminderflex.R.id.whatDiffer3, 114);
        sViewIds.put(com.daltedex.reminderflex.R.id.whatDiffer21, 115);
        sViewIds.put(com.daltedex.reminderflex.R.id.whatDiffer4, 116);
        sViewIds.put(com.daltedex.reminderflex.R.id.whatDiffer23, 117);
        sViewIds.put(com.daltedex.reminderflex.R.id.whatDiffer8, 118);
        sViewIds.put(com.daltedex.reminderflex.R.id.whatDiffer12, 119);
        sViewIds.put(com.daltedex.reminderflex.R.id.whatDiffer9, 120);
        sViewIds.put(com.daltedex.reminderflex.R.id.whatDiffer7, 121);
        sViewIds.put(com.daltedex.reminderflex.R.id.whatDiffer15, 122);
        sViewIds.put(com.daltedex.reminderflex.R.id.whatDiffer16, 123);
        sViewIds.put(com.daltedex.reminderflex.R.id.whatDiffer17, 124);
        sViewIds.put(com.daltedex.reminderflex.R.id.currentDT, 125);
        sViewIds.put(com.daltedex.reminderflex.R.id.repEndDayBtn, 126);
        sViewIds.put(com.daltedex.reminderflex.R.id.cancelNeverBtn, 127);
        sViewIds.put(com.daltedex.reminderflex.R.id.space, 128);
        sViewIds.put(com.daltedex.reminderflex.R.id.triangle3, 129);
        sViewIds.put(com.daltedex.reminderflex.R.id.hukidashiTitle3, 130);
        sViewIds.put(com.daltedex.reminderflex.R.id.hatenaMyMusic, 131);
        sViewIds.put(com.daltedex.reminderflex.R.id.toolbar, 132);
        sViewIds.put(com.daltedex.reminderflex.R.id.textNewReminder, 133);
        sViewIds.put(com.daltedex.reminderflex.R.id.cancelButton, 134);
        sViewIds.put(com.daltedex.reminderflex.R.id.setButton, 135);
        sViewIds.put(com.daltedex.reminderflex.R.id.titleListWrapper, 136);
        sViewIds.put(com.daltedex.reminderflex.R.id.tlLinearLayout, 137);
        sViewIds.put(com.daltedex.reminderflex.R.id.titleList, 138);
        sViewIds.put(com.daltedex.reminderflex.R.id.scrollDetect, 139);
    }
    /**
     * Runs one binding pass. It snapshots the dirty bits; then, for each field whose own bit,
     * 0x100 or 0x200 is set, it reads the LiveData and converts the value; last, it writes those
     * strings to their labels. Example: after only onChangeModelDate, dirtyFlags is 0x4. 0x4 &
     * 0x37f is nonzero, but among the inner tests only 0x304 matches. So only date is read and
     * re-registered, and only snoozeLabel is written.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Everything below works on this local copy, so all masks are tested against one
            // snapshot even if handlers set new bits while the pass runs.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Every local starts as null. A field whose block is skipped keeps null here, but its
        // setText below is guarded by the same mask, so that null never reaches a label in a pass
        // that did not recompute it.
        androidx.lifecycle.MutableLiveData<String> ModelRepeatName = null;
        androidx.lifecycle.MutableLiveData<String> ModelTodayLabel = null;
        CharSequence remindTimeValue = null;
        androidx.lifecycle.MutableLiveData<String> ModelDate = null;
        CharSequence timeValue = null;
        androidx.lifecycle.MutableLiveData<String> ModelBodyText = null;
        CharSequence ringtoneSettingValue = null;
        androidx.lifecycle.MutableLiveData<String> ModelRemindTime = null;
        androidx.lifecycle.MutableLiveData<String> ModelTime = null;
        String ModelRepeatNameGet = null;
        CharSequence dateValue = null;
        CharSequence repeatNameValue = null;
        CharSequence todayLabelValue = null;
        String ModelRingtoneSettingGet = null;
        CharSequence bodyTextValue = null;
        androidx.lifecycle.MutableLiveData<String> ModelRingtoneSetting = null;
        // The model is read once into a local, so all seven blocks use the same instance even if
        // setModel runs during the pass.
        ReminderViewModel model = this.model;
        String ModelRemindTimeGet = null;
        String ModelBodyTextGet = null;
        String ModelTodayLabelGet = null;
        String ModelDateGet = null;
        String ModelTimeGet = null;

        // 0x37f is the seven field bits 0x1 to 0x40 plus 0x100 and 0x200. When none of them is
        // set, no LiveData is read or registered and every setText guard below fails too.
        if ((dirtyFlags & 0x37fL) != 0) {



                // Each inner mask is one field bit plus 0x300, for example 0x301 = 0x200 | 0x100 |
                // 0x1. The field is re-read when its own LiveData changed, when the model was
                // replaced, or after invalidateAll.
                if ((dirtyFlags & 0x301L) != 0) {

                        // With a null model the LiveData local stays null, and so do the value and
                        // the string derived from it.
                        if (model != null) {
                            // read model.repeatName
                            ModelRepeatName = model.repeatName;
                        }
                        // Called with index 0 whatever the result, even with null, and index 0 is
                        // the case that sets 0x1 in onFieldChange. Each later block uses its own index from 1
                        // to 6 in the same way.
                        updateLiveDataRegistration(0, ModelRepeatName);


                        // getValue() returns null while the LiveData holds no value; the guard
                        // below then leaves the string null.
                        if (ModelRepeatName != null) {
                            // read model.repeatName.getValue()
                            repeatNameValue = ModelRepeatName.getValue();
                        }
                    // The value is held as CharSequence but comes from a MutableLiveData<String>,
                    // so toString() yields the same text.
                    if (repeatNameValue != null) {
                        // read model.repeatName.getValue().toString()
                        ModelRepeatNameGet = repeatNameValue.toString();
                    }
                }
                if ((dirtyFlags & 0x302L) != 0) {

                        if (model != null) {
                            // read model.todayLabel
                            ModelTodayLabel = model.todayLabel;
                        }
                        // Index 1 must match case 1 in onFieldChange. Changing either without the
                        // other would set the wrong dirty bit and refresh the wrong label when
                        // todayLabel changes.
                        updateLiveDataRegistration(1, ModelTodayLabel);


                        if (ModelTodayLabel != null) {
                            // read model.todayLabel.getValue()
                            todayLabelValue = ModelTodayLabel.getValue();
                        }
                    if (todayLabelValue != null) {
                        // read model.todayLabel.getValue().toString()
                        ModelTodayLabelGet = todayLabelValue.toString();
                    }
                }
                // Bit 0x4 comes only from onChangeModelDate, which is reached through registration
                // index 2 below.
                if ((dirtyFlags & 0x304L) != 0) {

                        if (model != null) {
                            // read model.date
                            ModelDate = model.date;
                        }
                        updateLiveDataRegistration(2, ModelDate);


                        if (ModelDate != null) {
                            // read model.date.getValue()
                            dateValue = ModelDate.getValue();
                        }
                    if (dateValue != null) {
                        // read model.date.getValue().toString()
                        ModelDateGet = dateValue.toString();
                    }
                }
                // Bit 0x8 comes only from onChangeModelBodyText, through registration index 3.
                if ((dirtyFlags & 0x308L) != 0) {

                        if (model != null) {
                            // read model.bodyText
                            ModelBodyText = model.bodyText;
                        }
                        updateLiveDataRegistration(3, ModelBodyText);


                        if (ModelBodyText != null) {
                            // read model.bodyText.getValue()
                            bodyTextValue = ModelBodyText.getValue();
                        }
                    if (bodyTextValue != null) {
                        // read model.bodyText.getValue().toString()
                        ModelBodyTextGet = bodyTextValue.toString();
                    }
                }
                // Bit 0x10 comes only from onChangeModelRemindTime, through registration index 4.
                if ((dirtyFlags & 0x310L) != 0) {

                        if (model != null) {
                            // read model.remindTime
                            ModelRemindTime = model.remindTime;
                        }
                        updateLiveDataRegistration(4, ModelRemindTime);


                        if (ModelRemindTime != null) {
                            // read model.remindTime.getValue()
                            remindTimeValue = ModelRemindTime.getValue();
                        }
                    if (remindTimeValue != null) {
                        // read model.remindTime.getValue().toString()
                        ModelRemindTimeGet = remindTimeValue.toString();
                    }
                }
                // Bit 0x20 comes only from onChangeModelTime, through registration index 5.
                if ((dirtyFlags & 0x320L) != 0) {

                        if (model != null) {
                            // read model.time
                            ModelTime = model.time;
                        }
                        updateLiveDataRegistration(5, ModelTime);


                        if (ModelTime != null) {
                            // read model.time.getValue()
                            timeValue = ModelTime.getValue();
                        }
                    if (timeValue != null) {
                        // read model.time.getValue().toString()
                        ModelTimeGet = timeValue.toString();
                    }
                }
                // Bit 0x40 comes only from onChangeModelRingtoneSetting, through registration
                // index 6.
                if ((dirtyFlags & 0x340L) != 0) {

                        if (model != null) {
                            // read model.ringtoneSetting
                            ModelRingtoneSetting = model.ringtoneSetting;
                        }
                        updateLiveDataRegistration(6, ModelRingtoneSetting);


                        if (ModelRingtoneSetting != null) {
                            // read model.ringtoneSetting.getValue()
                            ringtoneSettingValue = ModelRingtoneSetting.getValue();
                        }
                    if (ringtoneSettingValue != null) {
                        // read model.ringtoneSetting.getValue().toString()
                        ModelRingtoneSettingGet = ringtoneSettingValue.toString();
                    }
                }
        }
        // All writes come after all reads, and each guard repeats the mask of its read block, so a
        // label is written only in a pass that recomputed its string.
        if ((dirtyFlags & 0x304L) != 0) {

            TextViewBindingAdapter.setText(this.snoozeLabel, ModelDateGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            TextViewBindingAdapter.setText(this.soundLabel, ModelTodayLabelGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            TextViewBindingAdapter.setText(this.vibrateLabel, ModelRemindTimeGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            TextViewBindingAdapter.setText(this.dateLabel, ModelRepeatNameGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            TextViewBindingAdapter.setText(this.archiveLabel, ModelTimeGet);
        }
        // As with every label here, a null string from a null model or an unset LiveData still
        // reaches setText in a pass whose mask matches.
        if ((dirtyFlags & 0x340L) != 0) {

            TextViewBindingAdapter.setText(this.attachmentCount, ModelRingtoneSettingGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            TextViewBindingAdapter.setText(this.emptySubtitle, ModelBodyTextGet);
        }
    }

    /**
     * Assigns 0x200 instead of ORing it in, which drops any pending field bits. Because 0x200 is
     * part of every mask in executeBindings, the next pass still re-reads, re-registers and
     * rewrites all seven labels, so nothing is lost.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * Accepts only the model variable id. Any other id returns false and the value is ignored. The
     * cast throws ClassCastException for a non-null object that is not a ReminderViewModel, while
     * null passes through to setModel(null).
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (com.daltedex.reminderflex.BR.model == variableId) {
            setModel((ReminderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /** Public so that DataBinderMapperImpl, in another package, can tag the root it has mapped. */
    @Override
    public void setRootTag(View view) {
        super.setRootTag(view);
    }

    /** Public so that DataBinderMapperImpl can schedule the first pass of a binding it has built. */
    @Override
    public void requestRebind() {
        super.requestRebind();
    }
}
