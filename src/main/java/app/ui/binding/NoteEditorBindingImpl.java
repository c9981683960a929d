/*
 * Collects the views of a note editor layout by id and hands them, cast to their widget types, to
 * SettingsBaseBinding. Construction maps ids to array slots and passes the slots in the
 * superclass's parameter order. It then clears the root's tag, tags the root with this binding,
 * marks the binding dirty and requests a rebind. The binding has no variables or observed fields,
 * so executeBindings only clears mDirtyFlags and invalidateAll sets it again.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltedex.reminderflex.R;

import androidx.databinding.DataBindingComponent;

public final class NoteEditorBindingImpl extends SettingsBaseBinding {

    /**
     * Fifty-four ids map to slots 1 through 54. Slot 0 is not listed because it holds the root.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraintInnerContact, 1);
        sViewsWithIds.put(R.id.pretoolbar, 2);
        sViewsWithIds.put(R.id.pretitle, 3);
        sViewsWithIds.put(R.id.backText, 4);
        sViewsWithIds.put(R.id.titlehead, 5);
        sViewsWithIds.put(R.id.noteHead, 6);
        sViewsWithIds.put(R.id.titleField, 7);
        sViewsWithIds.put(R.id.card_view_memo, 8);
        sViewsWithIds.put(R.id.noteField, 9);
        sViewsWithIds.put(R.id.colorBtnNote, 10);
        sViewsWithIds.put(R.id.setButton, 11);
        sViewsWithIds.put(R.id.colorBtn, 12);
        sViewsWithIds.put(R.id.colorView, 13);
        sViewsWithIds.put(R.id.color1, 14);
        sViewsWithIds.put(R.id.color2, 15);
        sViewsWithIds.put(R.id.color3, 16);
        sViewsWithIds.put(R.id.color4, 17);
        sViewsWithIds.put(R.id.color5, 18);
        sViewsWithIds.put(R.id.color6, 19);
        sViewsWithIds.put(R.id.color7, 20);
        sViewsWithIds.put(R.id.cate1, 21);
        sViewsWithIds.put(R.id.cate2, 22);
        sViewsWithIds.put(R.id.cate3, 23);
        sViewsWithIds.put(R.id.cate4, 24);
        sViewsWithIds.put(R.id.cate5, 25);
        sViewsWithIds.put(R.id.cate6, 26);
        sViewsWithIds.put(R.id.cate7, 27);
        sViewsWithIds.put(R.id.onlyPremium, 28);
        sViewsWithIds.put(R.id.closeColorPicker, 29);
        sViewsWithIds.put(R.id.colorViewNote, 30);
        sViewsWithIds.put(R.id.noteColor1, 31);
        sViewsWithIds.put(R.id.noteColor2, 32);
        sViewsWithIds.put(R.id.noteColor3, 33);
        sViewsWithIds.put(R.id.noteColor4, 34);
        sViewsWithIds.put(R.id.noteColor5, 35);
        sViewsWithIds.put(R.id.noteColor6, 36);
        sViewsWithIds.put(R.id.noteColor7, 37);
        sViewsWithIds.put(R.id.cateM1, 38);
        sViewsWithIds.put(R.id.cateM2, 39);
        sViewsWithIds.put(R.id.cateM3, 40);
        sViewsWithIds.put(R.id.cateM4, 41);
        sViewsWithIds.put(R.id.cateM5, 42);
        sViewsWithIds.put(R.id.cateM6, 43);
        sViewsWithIds.put(R.id.cateM7, 44);
        sViewsWithIds.put(R.id.onlyPremiumNote, 45);
        sViewsWithIds.put(R.id.closeColorPickerNote, 46);
        sViewsWithIds.put(R.id.cardMicTitle, 47);
        sViewsWithIds.put(R.id.micTitleText, 48);
        sViewsWithIds.put(R.id.micTitleSwitch, 49);
        sViewsWithIds.put(R.id.fakeSwitch1, 50);
        sViewsWithIds.put(R.id.cardMicNote, 51);
        sViewsWithIds.put(R.id.micNoteText, 52);
        sViewsWithIds.put(R.id.micNoteSwitch, 53);
        sViewsWithIds.put(R.id.fakeSwitch2, 54);
    }

    /**
     * Starts at -1 and is replaced with 1 in the constructor. Any nonzero value means a rebind is
     * pending.
     */
    public long mDirtyFlags = -1L;

    public NoteEditorBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 55 covers slots 0 through 54, one past the highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 55, null, sViewsWithIds));
    }

    // Receives the views collected from the layout, indexed as in sViewsWithIds
    private NoteEditorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow SettingsBaseBinding's parameter order, not slot order. backText (slot
        // 4) comes first, then cate1 to cate7 (slots 21 to 27), then cateM1 to cateM7 (slots 38 to
        // 44), and micNoteSwitch (slot 53) comes before micTitleSwitch (slot 49). Each cast must
        // match the view's type in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, (ImageView) bindings[4], (TextView) bindings[21], (TextView) bindings[22],
                (TextView) bindings[23], (TextView) bindings[24], (TextView) bindings[25], (TextView) bindings[26],
                (TextView) bindings[27], (TextView) bindings[38], (TextView) bindings[39], (TextView) bindings[40],
                (TextView) bindings[41], (TextView) bindings[42], (TextView) bindings[43], (TextView) bindings[44],
                (ImageView) bindings[14], (ImageView) bindings[15], (ImageView) bindings[16],
                (ImageView) bindings[17], (ImageView) bindings[18], (ImageView) bindings[19],
                (ImageView) bindings[20], (ImageView) bindings[12], (ImageView) bindings[10],
                (CardView) bindings[13], (CardView) bindings[30], (ConstraintLayout) bindings[1],
                (View) bindings[50], (View) bindings[54], (SwitchCompat) bindings[53], (SwitchCompat) bindings[49],
                (ImageView) bindings[31], (ImageView) bindings[32], (ImageView) bindings[33],
                (ImageView) bindings[34], (ImageView) bindings[35], (ImageView) bindings[36],
                (ImageView) bindings[37], (EditText) bindings[9], (TextView) bindings[6], (TextView) bindings[28],
                (TextView) bindings[45], (TextView) bindings[3], (Toolbar) bindings[2], (Button) bindings[11],
                (EditText) bindings[7], (TextView) bindings[5]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tags the root with this binding so the binding can later be retrieved from the root
        // view.
        setRootTag(root);
        // The long is written under the instance lock, as are the reads and writes in executeBindings() and hasPendingBindings().
        // Java does not guarantee that a plain long write is atomic.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Schedules executeBindings. Until it runs, hasPendingBindings returns true.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // There is nothing to push into the views, so the pass only marks the binding clean.
        synchronized (this) {
            mDirtyFlags = 0L ;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to react to, and false
        // tells the caller that no rebind is needed.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets to the same value the constructor uses, so a later executeBindings clears
                // it again.
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Accepts any id and value without storing them and reports true, so calling it changes
        // nothing the views show.
        boolean variableSet = true;
            return variableSet;
    }
}
