/*
 * Binds the dialog that sets how a reminder repeats, with its preset intervals, its tick images,
 * the custom-duration fields and the unit spinner. mapBindings fills a 41-slot array from the
 * tagged views, and the private constructor casts 29 of those entries and passes them in order to
 * ReminderEditBindingBase2. The binding has no variables or observed fields. dirtyFlags is its
 * only state: the constructor and invalidateAll() set it to 4 and then call requestRebind(), and
 * executeBindings() clears it to 0, all under the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltedex.reminderflex.R;

import androidx.databinding.DataBindingComponent;

public final class Repeat1DialogBinding extends ReminderEditBindingBase2 {
    /**
     * Keys are R.id values and values are slots 1 to 40; slot 0 is left for the root
     * ConstraintLayout.
     */
    public static final SparseIntArray viewIdMap;
    /**
     * Stays -1 until the constructor sets it. hasPendingBindings() treats any nonzero value as pending work.
     */
    public long dirtyFlags = -1L;

    public Repeat1DialogBinding(DataBindingComponent bindingComponent, View root) {
        // 41 slots: the root at 0 and the ids numbered 1 to 40 in viewIdMap, so the highest index
        // cast below, 40, stays in range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, null, viewIdMap));
    }

    // The views are looked up once and then handed to the base class.
    private Repeat1DialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the base constructor's parameters, not the slots. Example:
        // R.id.inputRepField sits in slot 12 and is passed tenth as an EditText, while
        // R.id.inputMinField, in slot 30, is passed ninth. R.id.spinnerForUnit, slot 22, is the
        // only Spinner. The snzConstraint layout in slot 1 goes in as a ConstraintLayout, while
        // the root in slot 0 only has its tag cleared.
        super(bindingComponent, root,
            (ImageView) bindings[4],
            (CardView) bindings[32],
            (ImageView) bindings[39],
            (TextView) bindings[28],
            (TextView) bindings[31],
            (TextView) bindings[27],
            (TextView) bindings[25],
            (TextView) bindings[24],
            (EditText) bindings[30],
            (EditText) bindings[12],
            (TextView) bindings[29],
            (TextView) bindings[7],
            (TextView) bindings[9],
            (TextView) bindings[8],
            (TextView) bindings[6],
            (TextView) bindings[5],
            (ImageView) bindings[18],
            (ImageView) bindings[15],
            (ImageView) bindings[17],
            (ImageView) bindings[19],
            (ImageView) bindings[14],
            (TextView) bindings[10],
            (Button) bindings[23],
            (TextView) bindings[11],
            (ConstraintLayout) bindings[1],
            (ImageView) bindings[16],
            (Spinner) bindings[22],
            (TextView) bindings[26],
            (TextView) bindings[40]);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        // Tags the root with this binding so the binding can be found from the view.
        setRootTag((View) root);
        // This binding sets the value 4 where the others set 1. hasPendingBindings() only tests for nonzero, so
        // either value marks the binding dirty before requestRebind() runs.
        synchronized (this) {
            this.dirtyFlags = (long) 4;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Shares the instance lock with the constructor and executeBindings(), so the check sees their latest
        // write.
        synchronized (this) {
            // With the flag at -1, 4 or any other nonzero value, the method returns true.
            if (this.dirtyFlags == (long) 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clears the flag without writing to any view, so the pass only marks the binding
            // clean.
            this.dirtyFlags = (long) 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field change ever triggers a rebind here.
        return false;
    }

    static {
        // Slots start at 1 because mapBindings reserves slot 0 for the root.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.snzConstraint, 1);
        viewIdMap.put(R.id.repeat1toolbar, 2);
        viewIdMap.put(R.id.repeat1title, 3);
        viewIdMap.put(R.id.backText, 4);
        viewIdMap.put(R.id.rep1off, 5);
        viewIdMap.put(R.id.rep1e5m, 6);
        viewIdMap.put(R.id.rep1e15m, 7);
        viewIdMap.put(R.id.rep1e30m, 8);
        viewIdMap.put(R.id.rep1e1h, 9);
        viewIdMap.put(R.id.setDurationYourself1, 10);
        viewIdMap.put(R.id.setTimesYourself, 11);
        viewIdMap.put(R.id.inputRepField, 12);
        viewIdMap.put(R.id.explain_repeat1_b, 13);
        viewIdMap.put(R.id.rep1tickOff, 14);
        viewIdMap.put(R.id.rep1tick1h, 15);
        viewIdMap.put(R.id.specifyTick, 16);
        viewIdMap.put(R.id.rep1tick30m, 17);
        viewIdMap.put(R.id.rep1tick15m, 18);
        viewIdMap.put(R.id.rep1tick5m, 19);
        viewIdMap.put(R.id.orUsetUrself, 20);
        viewIdMap.put(R.id.orUsetUrself2, 21);
        viewIdMap.put(R.id.spinnerForUnit, 22);
        viewIdMap.put(R.id.setSpecificbutton, 23);
        viewIdMap.put(R.id.getUnitvaluetext, 24);
        viewIdMap.put(R.id.getTimeNumberText, 25);
        viewIdMap.put(R.id.timesText, 26);
        viewIdMap.put(R.id.getRepTimesText, 27);
        viewIdMap.put(R.id.errorMessage, 28);
        viewIdMap.put(R.id.proRecommend, 29);
        viewIdMap.put(R.id.inputMinField, 30);
        viewIdMap.put(R.id.fakeMin, 31);
        viewIdMap.put(R.id.cardStopSnExp, 32);
        viewIdMap.put(R.id.tickImage, 33);
        viewIdMap.put(R.id.info_text, 34);
        viewIdMap.put(R.id.imageView20, 35);
        viewIdMap.put(R.id.imageView21, 36);
        viewIdMap.put(R.id.textView, 37);
        viewIdMap.put(R.id.howToStopText, 38);
        viewIdMap.put(R.id.closeHowToStopBtn, 39);
        viewIdMap.put(R.id.whatDiffer2, 40);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses 4, matching the constructor, so hasPendingBindings() sees the same nonzero
                // value after either path.
                dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for any variableId and keeps nothing, so callers cannot tell an id this
        // binding has from one it lacks.
        boolean variableSet = true;
            return variableSet;
    }
}
