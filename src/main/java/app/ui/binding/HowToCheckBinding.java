/*
 * Builds a ReminderDetailBinding from a layout of 32 slots. mapBindings fills an array by walking
 * the root with viewIdIndex. The private constructor passes 29 of those views to the base class
 * and keeps three more only as locals. It then clears the root tag, attaches itself to the root
 * and schedules its first pass. dirtyFlags is the only state: the constructor and invalidateAll
 * set it to 1, executeBindings clears it, and hasPendingBindings reports whether it is nonzero.
 * Passes update no views, and no variables or observable fields are tracked.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltedex.reminderflex.R;

public final class HowToCheckBinding extends ReminderDetailBinding {
    /**
     * Thirty-one ids map to slots 1 to 31, and slot 0 is the root, which matches the array size of
     * 32.
     */
    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        viewIdIndex.put(R.id.qaCell, 1);
        viewIdIndex.put(R.id.triangle2, 2);
        viewIdIndex.put(R.id.cardTickWhenDone2, 3);
        viewIdIndex.put(R.id.closeTickInfo2, 4);
        viewIdIndex.put(R.id.howToCheckTitle2, 5);
        viewIdIndex.put(R.id.howToCheckDisc2, 6);
        // This id constant comes from the Material Components R class rather than the app's own.
        // Slot 7 gets whichever view in the layout carries that id value.
        viewIdIndex.put(com.google.android.material.R.id.triangle, 7);
        viewIdIndex.put(R.id.cardTickWhenDone, 8);
        viewIdIndex.put(R.id.closeTickInfo, 9);
        viewIdIndex.put(R.id.howToCheckTitle, 10);
        viewIdIndex.put(R.id.howToCheckDisc, 11);
        viewIdIndex.put(R.id.howToCheckLearnMore, 12);
        viewIdIndex.put(R.id.cardQAList, 13);
        viewIdIndex.put(R.id.whatDiffer1, 14);
        viewIdIndex.put(R.id.whatDiffer0, 15);
        viewIdIndex.put(R.id.tapToEdit, 16);
        viewIdIndex.put(R.id.whatDiffer2, 17);
        viewIdIndex.put(R.id.whatDiffer19, 18);
        viewIdIndex.put(R.id.whatDiffer20, 19);
        viewIdIndex.put(R.id.whatDiffer24, 20);
        viewIdIndex.put(R.id.whatDiffer28, 21);
        viewIdIndex.put(R.id.whatDiffer18, 22);
        viewIdIndex.put(R.id.whatDiffer13, 23);
        viewIdIndex.put(R.id.whatDiffer3, 24);
        viewIdIndex.put(R.id.whatDiffer4, 25);
        viewIdIndex.put(R.id.whatDiffer6, 26);
        viewIdIndex.put(R.id.whatDiffer11, 27);
        viewIdIndex.put(R.id.whatDiffer27, 28);
        viewIdIndex.put(R.id.whatDiffer5, 29);
        viewIdIndex.put(R.id.whatDiffer25, 30);
        viewIdIndex.put(R.id.closeBtn, 31);
    }

    public HowToCheckBinding(DataBindingComponent bindingComponent, View root) {
        // 32 is one more than the highest slot, 31; null means no included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, null, viewIdIndex));
    }

    private HowToCheckBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the alphabetical order of their ids, not slot order. cardQAList (slot
        // 13) comes first, and the root at slot 0 sits between howToCheckLearnMore and qaCell. The
        // whatDiffer views sort as text, so whatDiffer11 (slot 27) comes before whatDiffer2 (slot
        // 17).
        super(bindingComponent, root,
                (ConstraintLayout) bindings[13],
                (ConstraintLayout) bindings[8],
                (ConstraintLayout) bindings[3],
                (ImageView) bindings[31],
                (ImageView) bindings[9],
                (ImageView) bindings[4],
                (TextView) bindings[6],
                (TextView) bindings[12],
                (LinearLayout) bindings[0],
                (ConstraintLayout) bindings[1],
                (TextView) bindings[16],
                (View) bindings[7],
                (View) bindings[2],
                (TextView) bindings[15],
                (TextView) bindings[14],
                (TextView) bindings[27],
                (TextView) bindings[23],
                (TextView) bindings[22],
                (TextView) bindings[18],
                (TextView) bindings[17],
                (TextView) bindings[19],
                (TextView) bindings[20],
                (TextView) bindings[30],
                (TextView) bindings[28],
                (TextView) bindings[21],
                (TextView) bindings[24],
                (TextView) bindings[25],
                (TextView) bindings[29],
                (TextView) bindings[26]);
        // Views the base binding keeps no field for
        TextView howToCheckDisc = (TextView) bindings[11];
        // howToCheckTitle is slot 10 and howToCheckTitle2 is slot 5, while howToCheckDisc2 (slot
        // 6) does go to the base class.
        TextView howToCheckTitle = (TextView) bindings[10];
        TextView howToCheckTitle2 = (TextView) bindings[5];
        ((LinearLayout) bindings[0]).setTag(null);
        // Attaches this binding to the root under the library's own key, which is separate from
        // the plain tag cleared just before.
        setRootTag(root);
        synchronized (this) {
            // Set before requestRebind() is called, so hasPendingBindings() already returns true by then.
            dirtyFlags = 1;
        }
        // The first pass is only scheduled here; until it runs, hasPendingBindings returns true.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                // With no observed fields registered, every change report is declined.
                return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Accepts any variable id and value without storing them.
            return variableSet;
    }
}
