/*
 * Binds a 27-slot layout rooted in a ConstraintLayout to the view fields of EntryFormBaseBinding,
 * without any binding variables or expressions. The static viewIds table gives each of 26 layout
 * ids a slot from 1 to 26. The public constructor passes that table to mapBindings, and the
 * private constructor casts the filled slots into the superclass constructor. dirtyFlags marks a
 * pending rebind: it is 1 after construction or invalidateAll, each of which then calls
 * requestRebind, and executeBindings resets it to 0.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltedex.reminderflex.R;

public final class NewReminderBinding2 extends EntryFormBaseBinding {
    /**
     * Slots are dense from 1 to 26, so a new id would take slot 27, and the count in the public
     * constructor would have to grow with it.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.wholeConstraint, 1);
        sparseIntArray.put(R.id.toolbar, 2);
        sparseIntArray.put(R.id.textNewReminder, 3);
        sparseIntArray.put(R.id.cancelButton, 4);
        sparseIntArray.put(R.id.setButton, 5);
        sparseIntArray.put(R.id.dayField, 6);
        sparseIntArray.put(R.id.hourField, 7);
        sparseIntArray.put(R.id.minField, 8);
        sparseIntArray.put(R.id.dayText, 9);
        sparseIntArray.put(R.id.hourText, 10);
        sparseIntArray.put(R.id.minText, 11);
        sparseIntArray.put(R.id.plus1, 12);
        sparseIntArray.put(R.id.plus2, 13);
        sparseIntArray.put(R.id.plus3, 14);
        sparseIntArray.put(R.id.cautionWrap, 15);
        sparseIntArray.put(R.id.cautionTitle, 16);
        sparseIntArray.put(R.id.repCaution, 17);
        sparseIntArray.put(R.id.imageView2, 18);
        sparseIntArray.put(R.id.textView5, 19);
        sparseIntArray.put(R.id.example, 20);
        sparseIntArray.put(R.id.exmTiltle, 21);
        sparseIntArray.put(R.id.exmYH1, 22);
        sparseIntArray.put(R.id.exmYH2, 23);
        sparseIntArray.put(R.id.imageView, 24);
        sparseIntArray.put(R.id.itemsWillChange, 25);
        sparseIntArray.put(R.id.pleaseWait, 26);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Every read and write of dirtyFlags takes the instance lock, here and in executeBindings().
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // False tells ViewDataBinding that nothing observed has changed, so no rebind follows from
        // a field change.
        return false;
    }

    public NewReminderBinding2(DataBindingComponent bindingComponent, View view) {
        // 27 covers slots 0 to 26: the 26 mapped ids plus slot 0 for the root ConstraintLayout.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 27, null, viewIds));
    }

    // Receives the views looked up once by the public constructor.
    private NewReminderBinding2(DataBindingComponent bindingComponent, View view, Object[] p) {
        // Each cast must match the view type in the layout, or construction fails with a
        // ClassCastException. For example, p[4] is cancelButton as an ImageButton and p[5] is
        // setButton as a Button. p[6], p[7] and p[8] are dayField, hourField and minField as
        // EditTexts, and p[1], wholeConstraint, is passed last.
        super(bindingComponent, view, (ImageButton) p[4], (ConstraintLayout) p[15], (EditText) p[6], (TextView) p[21], (TextView) p[22], (TextView) p[23], (EditText) p[7], (TextView) p[25], (EditText) p[8], (TextView) p[26], (ImageView) p[12], (ImageView) p[13], (ImageView) p[14], (Button) p[5], (TextView) p[3], (ConstraintLayout) p[2], (ConstraintLayout) p[1]);
        // dirtyFlags has every bit set while the superclass and u run. It then drops to 1 under
        // the lock, so hasPendingBindings() reports true until executeBindings() clears it.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) p[0]).setTag(null);
        setRootTag(view);
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1L;
        }
        // The flag is set to 1 before the rebind is requested, so hasPendingBindings reports true
        // until executeBindings runs and clears it.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }
}
