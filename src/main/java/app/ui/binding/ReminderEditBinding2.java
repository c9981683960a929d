/*
 * Keeps five TextViews of the reminder edit layout in step with five string LiveData fields of a
 * ReminderViewModel. The constructor resolves 76 view slots through idToIndex, passes them to
 * ReminderEditBindingBase and marks everything pending; setReminder, invalidateAll and the
 * onChange handlers set bits in dirtyFlags, and executeBindings later takes and clears them,
 * re-registering observers and writing only the labels whose bits are set. Bits 0x1 to 0x10 stand
 * for todayLabel, displayTime, time, displayDate and date (local ids 0 to 4), 0x40 for a new
 * reminder and 0x80 for a full refresh.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.daltedex.reminderflex.R;

public final class ReminderEditBinding2 extends ReminderEditBindingBase {

    /**
     * Maps each layout view id to its slot in the bindings array, covering slots 6 to 75. Slots 0
     * to 5 are not listed; the constructor casts them to the root and the five labels that
     * executeBindings writes.
     */
    public static final SparseIntArray idToIndex = new SparseIntArray();
    static {
        idToIndex.put(R.id.toolbar, 6);
        idToIndex.put(R.id.textNewReminder, 7);
        idToIndex.put(R.id.cancelButton, 8);
        idToIndex.put(R.id.setButton, 9);
        idToIndex.put(R.id.scrollView3, 10);
        idToIndex.put(R.id.linearLayout, 11);
        idToIndex.put(R.id.innerConstraintForSetPage, 12);
        idToIndex.put(R.id.minus5m, 13);
        idToIndex.put(R.id.editTextTitle, 14);
        idToIndex.put(R.id.cardViewDate, 15);
        idToIndex.put(R.id.constraintForDateView, 16);
        idToIndex.put(R.id.plus1d, 17);
        idToIndex.put(R.id.minus1d, 18);
        idToIndex.put(R.id.calenderIcon, 19);
        idToIndex.put(R.id.moreOptionText, 20);
        idToIndex.put(R.id.moreOptionText2, 21);
        idToIndex.put(R.id.moreOptionText3, 22);
        idToIndex.put(R.id.card_view_memo, 23);
        idToIndex.put(R.id.editTextMemo, 24);
        idToIndex.put(R.id.colorBtnNote, 25);
        idToIndex.put(R.id.micBtn2, 26);
        idToIndex.put(R.id.mainDiscriptionText, 27);
        idToIndex.put(R.id.closeKeyboard2, 28);
        idToIndex.put(R.id.plus1m, 29);
        idToIndex.put(R.id.plus5m, 30);
        idToIndex.put(R.id.minus1m, 31);
        idToIndex.put(R.id.tryProlink, 32);
        idToIndex.put(R.id.cardMicColor, 33);
        idToIndex.put(R.id.colorBtn, 34);
        idToIndex.put(R.id.micBtn, 35);
        idToIndex.put(R.id.colorView, 36);
        idToIndex.put(R.id.color1, 37);
        idToIndex.put(R.id.color2, 38);
        idToIndex.put(R.id.color3, 39);
        idToIndex.put(R.id.color4, 40);
        idToIndex.put(R.id.color5, 41);
        idToIndex.put(R.id.color6, 42);
        idToIndex.put(R.id.color7, 43);
        idToIndex.put(R.id.cate1, 44);
        idToIndex.put(R.id.cate2, 45);
        idToIndex.put(R.id.cate3, 46);
        idToIndex.put(R.id.cate4, 47);
        idToIndex.put(R.id.cate5, 48);
        idToIndex.put(R.id.cate6, 49);
        idToIndex.put(R.id.cate7, 50);
        idToIndex.put(R.id.onlyPremium, 51);
        idToIndex.put(R.id.closeColorPicker, 52);
        idToIndex.put(R.id.colorViewNote, 53);
        idToIndex.put(R.id.noteColor1, 54);
        idToIndex.put(R.id.noteColor2, 55);
        idToIndex.put(R.id.noteColor3, 56);
        idToIndex.put(R.id.noteColor4, 57);
        idToIndex.put(R.id.noteColor5, 58);
        idToIndex.put(R.id.noteColor6, 59);
        idToIndex.put(R.id.noteColor7, 60);
        idToIndex.put(R.id.cateM1, 61);
        idToIndex.put(R.id.cateM2, 62);
        idToIndex.put(R.id.cateM3, 63);
        idToIndex.put(R.id.cateM4, 64);
        idToIndex.put(R.id.cateM5, 65);
        idToIndex.put(R.id.cateM6, 66);
        idToIndex.put(R.id.cateM7, 67);
        idToIndex.put(R.id.onlyPremiumNote, 68);
        idToIndex.put(R.id.closeColorPickerNote, 69);
        idToIndex.put(R.id.emptySpace2, 70);
        idToIndex.put(R.id.whatDiffer2, 71);
        idToIndex.put(R.id.cardWhatEditDone, 72);
        idToIndex.put(R.id.closeTickInfo, 73);
        idToIndex.put(R.id.howToCheckTitle, 74);
        idToIndex.put(R.id.howToCheckDisc, 75);
    }

    /**
     * Bit set of pending work, taken and cleared under the instance lock by executeBindings; -1
     * marks everything pending until the constructor replaces it.
     */
    public long dirtyFlags = -1L;

    public ReminderEditBinding2(DataBindingComponent bindingComponent, View root) {
        // 76 gives one slot for each index 0 to 75, and null means no included layouts; the filled
        // array goes to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 76, null, idToIndex));
    }

    private ReminderEditBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type found at that slot, and each position must match
        // ReminderEditBindingBase's parameter order. A wrong type fails here with a
        // ClassCastException, while a same-typed swap silently stores a view in the wrong field.
        // For example, bindings[3] becomes titleLabel and bindings[1] becomes timeLabel.
        super(bindingComponent, root, (android.widget.ImageButton) bindings[8], (com.google.android.material.card.MaterialCardView) bindings[15], (androidx.cardview.widget.CardView) bindings[72], (android.widget.TextView) bindings[44], (android.widget.TextView) bindings[45], (android.widget.TextView) bindings[46], (android.widget.TextView) bindings[47], (android.widget.TextView) bindings[48], (android.widget.TextView) bindings[49], (android.widget.TextView) bindings[50], (android.widget.TextView) bindings[61], (android.widget.TextView) bindings[62], (android.widget.TextView) bindings[63], (android.widget.TextView) bindings[64], (android.widget.TextView) bindings[65], (android.widget.TextView) bindings[66], (android.widget.TextView) bindings[67], (android.widget.TextView) bindings[28], (android.widget.ImageView) bindings[73], (android.widget.ImageView) bindings[37], (android.widget.ImageView) bindings[38], (android.widget.ImageView) bindings[39], (android.widget.ImageView) bindings[40], (android.widget.ImageView) bindings[41], (android.widget.ImageView) bindings[42], (android.widget.ImageView) bindings[43], (android.widget.ImageView) bindings[34], (android.widget.ImageView) bindings[25], (androidx.cardview.widget.CardView) bindings[36], (androidx.cardview.widget.CardView) bindings[53], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[4], (android.widget.EditText) bindings[24], (android.widget.EditText) bindings[14], (androidx.constraintlayout.widget.ConstraintLayout) bindings[12], (android.widget.LinearLayout) bindings[11], (android.widget.TextView) bindings[27], (android.widget.ImageView) bindings[35], (android.widget.ImageView) bindings[26], (android.widget.ImageView) bindings[18], (android.widget.TextView) bindings[31], (android.widget.TextView) bindings[13], (android.widget.TextView) bindings[20], (android.widget.TextView) bindings[21], (android.widget.TextView) bindings[22], (android.widget.ImageView) bindings[54], (android.widget.ImageView) bindings[55], (android.widget.ImageView) bindings[56], (android.widget.ImageView) bindings[57], (android.widget.ImageView) bindings[58], (android.widget.ImageView) bindings[59], (android.widget.ImageView) bindings[60], (android.widget.TextView) bindings[51], (android.widget.TextView) bindings[68], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[2], (android.widget.ImageView) bindings[17], (android.widget.TextView) bindings[29], (android.widget.TextView) bindings[30], (android.widget.Button) bindings[9], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[1], (androidx.constraintlayout.widget.ConstraintLayout) bindings[6], (android.widget.TextView) bindings[32], (android.widget.TextView) bindings[71], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]);
        // Clears the tags of the five written labels and the root once the fields hold them;
        // setRootTag then records this binding on root.
        titleLabel.setTag(null);
        memoLabel.setTag(null);
        descriptionLabel.setTag(null);
        dateLabel.setTag(null);
        timeLabel.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        synchronized (this) {
            // 0x80 is part of every mask in executeBindings(), so the first pass writes all five labels.
            dirtyFlags = 128L;
        }
        // Schedules the first executeBindings pass instead of running it inline.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The snapshot and clear happen under one lock. A bit set by an onChange handler while
        // views are being written stays in the field for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once into a local, so every section of this pass works from the same reminder.
        com.daltedex.reminderflex.model.ReminderViewModel reminder = this.reminder;
        java.lang.String dateText = null;
        java.lang.String todayLabelText = null;
        java.lang.String displayTimeText = null;
        java.lang.String timeText = null;
        java.lang.String displayDateText = null;

        // 0xdf is the union of the section masks below, so any relevant bit enters this block.
        // Each inner mask pairs one LiveData bit with 0x40 and 0x80. Example: if only displayTime
        // changed, the snapshot is 0x2, which meets 0xc2 alone, so only dateLabel is rewritten.
        if ((dirtyFlags & 0xdfL) != 0) {
            if ((dirtyFlags & 0xc1L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> reminderTodayLabel = null;
                // With a null reminder the LiveData stays null, null is passed to the registration
                // below, and the label text stays null; the matching setText call still runs.
                if (reminder != null) {
                    reminderTodayLabel = reminder.todayLabel;
                }
                // 0 is the local field id that onFieldChange routes to onChangeReminderTodayLabel. Ids 1 to 4
                // below must keep the same pairing as onFieldChange's cases.
                updateLiveDataRegistration(0, reminderTodayLabel);
                java.lang.String value = null;
                if (reminderTodayLabel != null) {
                    value = reminderTodayLabel.getValue();
                }
                // A LiveData that holds no value yet yields null here, and that null reaches
                // setText unchanged.
                if (value != null) {
                    todayLabelText = value.toString();
                }
            }
            // Same steps for displayTime under local id 1; its text goes to dateLabel.
            if ((dirtyFlags & 0xc2L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> reminderDisplayTime = null;
                if (reminder != null) {
                    reminderDisplayTime = reminder.displayTime;
                }
                updateLiveDataRegistration(1, reminderDisplayTime);
                java.lang.String value = null;
                if (reminderDisplayTime != null) {
                    value = reminderDisplayTime.getValue();
                }
                if (value != null) {
                    displayTimeText = value.toString();
                }
            }
            // Same steps for time under local id 2; its text goes to timeLabel.
            if ((dirtyFlags & 0xc4L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> reminderTime = null;
                if (reminder != null) {
                    reminderTime = reminder.time;
                }
                updateLiveDataRegistration(2, reminderTime);
                java.lang.String value = null;
                if (reminderTime != null) {
                    value = reminderTime.getValue();
                }
                if (value != null) {
                    timeText = value.toString();
                }
            }
            // Same steps for displayDate under local id 3; its text goes to descriptionLabel.
            if ((dirtyFlags & 0xc8L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> reminderDisplayDate = null;
                if (reminder != null) {
                    reminderDisplayDate = reminder.displayDate;
                }
                updateLiveDataRegistration(3, reminderDisplayDate);
                java.lang.String value = null;
                if (reminderDisplayDate != null) {
                    value = reminderDisplayDate.getValue();
                }
                if (value != null) {
                    displayDateText = value.toString();
                }
            }
            // Same steps for date under local id 4; its text goes to titleLabel.
            if ((dirtyFlags & 0xd0L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> reminderDate = null;
                if (reminder != null) {
                    reminderDate = reminder.date;
                }
                updateLiveDataRegistration(4, reminderDate);
                java.lang.String value = null;
                if (reminderDate != null) {
                    value = reminderDate.getValue();
                }
                if (value != null) {
                    dateText = value.toString();
                }
            }
        }
        // Views are written under the same masks that guarded the reads, so a label is only
        // written with a text computed in this pass.
        if ((dirtyFlags & 0xd0L) != 0) {
            TextViewBindingAdapter.setText(this.titleLabel, dateText);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBindingAdapter.setText(this.memoLabel, todayLabelText);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionLabel, displayDateText);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindingAdapter.setText(this.dateLabel, displayTimeText);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            TextViewBindingAdapter.setText(this.timeLabel, timeText);
        }
    }
    /**
     * Reports pending work while any bit is set, including the initial 0x80 and the 0x40 from
     * setReminder, until a pass clears them.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Handles the observers registered in executeBindings, where localFieldId is the number passed
     * to updateLiveDataRegistration; an id outside 0 to 4 returns false and changes no flags.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeReminderTodayLabel((androidx.lifecycle.LiveData) object, fieldId);
            case 1 :
                return onChangeReminderDisplayTime((androidx.lifecycle.LiveData) object, fieldId);
            case 2 :
                return onChangeReminderTime((androidx.lifecycle.LiveData) object, fieldId);
            case 3 :
                return onChangeReminderDisplayDate((androidx.lifecycle.LiveData) object, fieldId);
            case 4 :
                return onChangeReminderDate((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 and returns true only when fieldId is 0; any other fieldId is ignored and
     * returns false. The four handlers below follow the same pattern with their own bits.
     */
    private boolean onChangeReminderTodayLabel(androidx.lifecycle.LiveData ReminderTodayLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 makes the next pass re-read displayTime and rewrite dateLabel.
     */
    private boolean onChangeReminderDisplayTime(androidx.lifecycle.LiveData ReminderDisplayTime, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 makes the next pass re-read time and rewrite timeLabel.
     */
    private boolean onChangeReminderTime(androidx.lifecycle.LiveData ReminderTime, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 makes the next pass re-read displayDate and rewrite descriptionLabel.
     */
    private boolean onChangeReminderDisplayDate(androidx.lifecycle.LiveData ReminderDisplayDate, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 makes the next pass re-read date and rewrite titleLabel.
     */
    private boolean onChangeReminderDate(androidx.lifecycle.LiveData ReminderDate, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * The field is assigned before bit 0x40 is set, so the pass the flag triggers reads the new
     * reminder and re-registers all five LiveData from it. Passing null leaves every label text
     * null on that pass.
     */
    @Override
    public final void setReminder(com.daltedex.reminderflex.model.ReminderViewModel Reminder) {
        this.reminder = Reminder;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        // Listeners on the reminder property are told of the change before the rebind is
        // scheduled.
        notifyPropertyChanged(com.daltedex.reminderflex.BR.reminder);
        requestRebind();
    }

    /**
     * Assigning rather than OR-ing discards any pending bits. Nothing is lost, because 0x80 by
     * itself selects every section.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 128L;
        }
        requestRebind();
    }

    /**
     * Accepts only the reminder variable id and routes it through setReminder, so the flag and
     * rebind happen; any other id returns false and the value is ignored. A value of another type
     * fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (com.daltedex.reminderflex.BR.reminder == variableId) {
            setReminder((com.daltedex.reminderflex.model.ReminderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
