/*
 * Concrete binding for the paywall layout. A static table maps 38 view ids to slots, mapBindings
 * fills a 39-slot array from the inflated root, and the private constructor passes 24 of those
 * views to CardBindingBase and casts the remaining 15 into locals. A single dirty-flag word is
 * guarded by the object's lock. The constructor and invalidateAll() each set it and then call
 * requestRebind(), executeBindings() clears it, and hasPendingBindings() reports whether it is
 * nonzero. No variables or observed fields are handled, so a rebind writes nothing to the views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for the paywall screen layout.
 */
public final class PaywallBinding extends CardBindingBase {

    /**
     * Slot numbers start at 1 because mapBindings puts the root-tagged view at index 0. A listed
     * id that is missing from the layout leaves its slot null, and the casts below pass that null
     * on unchanged.
     */
    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    static {
        viewIdIndex.put(com.daltedex.reminderflex.R.id.scrollView5, 1);
        viewIdIndex.put(com.daltedex.reminderflex.R.id.wholeConstraint, 2);
        viewIdIndex.put(com.daltedex.reminderflex.R.id.proTitle, 3);
        viewIdIndex.put(com.daltedex.reminderflex.R.id.featureList, 4);
        viewIdIndex.put(com.daltedex.reminderflex.R.id.noAdsIcon, 5);
        viewIdIndex.put(com.daltedex.reminderflex.R.id.autoSaveIcon, 6);
        viewIdIndex.put(com.daltedex.reminderflex.R.id.autoDeleterIcon, 7);
        viewIdIndex.put(com.daltedex.reminderflex.R.id.autoBackupIcon, 8);
        viewIdIndex.put(com.daltedex.reminderflex.R.id.targetIcon, 9);
        viewIdIndex.put(com.daltedex.reminderflex.R.id.morningNightIcon, 10);
        viewIdIndex.put(com.daltedex.reminderflex.R.id.unlimitedPDFIcon, 11);
        viewIdIndex.put(com.daltedex.reminderflex.R.id.photoBackupIcon, 12);
        viewIdIndex.put(com.daltedex.reminderflex.R.id.priceBtnsWrap, 13);
        viewIdIndex.put(com.daltedex.reminderflex.R.id.newPriceBtnWrap, 14);
        viewIdIndex.put(com.daltedex.reminderflex.R.id.monthlyCard, 15);
        viewIdIndex.put(com.daltedex.reminderflex.R.id.monthPrice, 16);
        viewIdIndex.put(com.daltedex.reminderflex.R.id.oneTimePayCard, 17);
        viewIdIndex.put(com.daltedex.reminderflex.R.id.ltoBadge, 18);
        viewIdIndex.put(com.daltedex.reminderflex.R.id.oneTprice, 19);
        viewIdIndex.put(com.daltedex.reminderflex.R.id.oneTDisco, 20);
        viewIdIndex.put(com.daltedex.reminderflex.R.id.yearlyCard, 21);
        viewIdIndex.put(com.daltedex.reminderflex.R.id.popularBadge, 22);
        viewIdIndex.put(com.daltedex.reminderflex.R.id.yearPrice, 23);
        viewIdIndex.put(com.daltedex.reminderflex.R.id.textView9, 24);
        viewIdIndex.put(com.daltedex.reminderflex.R.id.textView11, 25);
        viewIdIndex.put(com.daltedex.reminderflex.R.id.textView10, 26);
        viewIdIndex.put(com.daltedex.reminderflex.R.id.textView12, 27);
        viewIdIndex.put(com.daltedex.reminderflex.R.id.howToCancelLink, 28);
        viewIdIndex.put(com.daltedex.reminderflex.R.id.faq, 29);
        viewIdIndex.put(com.daltedex.reminderflex.R.id.closeButtonForBuyPro, 30);
        viewIdIndex.put(com.daltedex.reminderflex.R.id.dontCloseText, 31);
        viewIdIndex.put(com.daltedex.reminderflex.R.id.footerConstraint, 32);
        viewIdIndex.put(com.daltedex.reminderflex.R.id.ltoWrap, 33);
        viewIdIndex.put(com.daltedex.reminderflex.R.id.limitedTimeOffer, 34);
        viewIdIndex.put(com.daltedex.reminderflex.R.id.endsInDays, 35);
        viewIdIndex.put(com.daltedex.reminderflex.R.id.footerButtonContainer, 36);
        viewIdIndex.put(com.daltedex.reminderflex.R.id.footerButtonText, 37);
        viewIdIndex.put(com.daltedex.reminderflex.R.id.footerNote, 38);
    }

    /**
     * Starts with every bit set. The constructor replaces it with 0x1 before calling requestRebind(), and executeBindings()
     * clears it to 0.
     */
    public long dirtyFlags = -1L;

    public PaywallBinding(DataBindingComponent bindingComponent, View root) {
        // 39 is root slot 0 plus the 38 id slots; the null argument means the layout has no
        // include entries. The array is built once here and then read only by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, null, viewIdIndex));
    }

    // Takes the views mapped once from the root and hands the kept ones to the base binding.
    private PaywallBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match CardBindingBase's parameter list. For example, slot 8
        // (autoBackupIcon) goes first, and slot 0, the root, goes twelfth as a CoordinatorLayout.
        // Each cast throws ClassCastException at construction if the layout's view has a different
        // type.
        super(bindingComponent, root,
                (ShapeableImageView) bindings[8],
                (ShapeableImageView) bindings[7],
                (ShapeableImageView) bindings[6],
                (ImageView) bindings[30],
                (TextView) bindings[31],
                (TextView) bindings[35],
                (TextView) bindings[29],
                (LinearLayout) bindings[36],
                (TextView) bindings[28],
                (TextView) bindings[34],
                (TextView) bindings[18],
                (CoordinatorLayout) bindings[0],
                (TextView) bindings[16],
                (LinearLayout) bindings[15],
                (ShapeableImageView) bindings[10],
                (ShapeableImageView) bindings[5],
                (TextView) bindings[20],
                (LinearLayout) bindings[17],
                (TextView) bindings[19],
                (ShapeableImageView) bindings[12],
                (ShapeableImageView) bindings[9],
                (ShapeableImageView) bindings[11],
                (TextView) bindings[23],
                (LinearLayout) bindings[21]);
        // Views the base class does not keep are cast here, so their types are still checked when
        // the binding is built. The references themselves end when the constructor returns.
        final android.widget.LinearLayout featureList = (android.widget.LinearLayout) bindings[4];
        final android.widget.TextView footerButtonText = (android.widget.TextView) bindings[37];
        final androidx.constraintlayout.widget.ConstraintLayout footerConstraint = (androidx.constraintlayout.widget.ConstraintLayout) bindings[32];
        final android.widget.TextView footerNote = (android.widget.TextView) bindings[38];
        final android.widget.LinearLayout ltoWrap = (android.widget.LinearLayout) bindings[33];
        final android.widget.LinearLayout newPriceBtnWrap = (android.widget.LinearLayout) bindings[14];
        final android.widget.TextView popularBadge = (android.widget.TextView) bindings[22];
        final androidx.constraintlayout.widget.ConstraintLayout priceBtnsWrap = (androidx.constraintlayout.widget.ConstraintLayout) bindings[13];
        final android.widget.TextView proTitle = (android.widget.TextView) bindings[3];
        final android.widget.ScrollView scrollView5 = (android.widget.ScrollView) bindings[1];
        final android.widget.TextView textView10 = (android.widget.TextView) bindings[26];
        final android.widget.TextView textView11 = (android.widget.TextView) bindings[25];
        final android.widget.TextView textView12 = (android.widget.TextView) bindings[27];
        final android.widget.TextView textView9 = (android.widget.TextView) bindings[24];
        final androidx.constraintlayout.widget.ConstraintLayout wholeConstraint = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        // Clears the tag on this view now that mapping is done. setRootTag then stores this
        // binding on root, so DataBindingUtil.getBinding(root) can find it.
        coordinatorLayout.setTag(null);
        setRootTag(root);
        // Written under the same lock that executeBindings() and hasPendingBindings() take, so they never see this 64-bit value
        // half-written.
        synchronized (this) { dirtyFlags = 0x1L; }
        // Schedules a rebind; when executeBindings() later runs it clears the flag set just above.
        requestRebind();
    }

    @Override public final boolean onFieldChange(int localFieldId, Object object, int fieldIndex) {
        // Every id falls through to default and returns false, so a field change never asks for a
        // rebind.
        switch (localFieldId) { default: return false; }
    }
    /**
     * Only clears the flags and writes no view, so the one visible effect of a rebind is
     * hasPendingBindings() turning false.
     */
    @Override public final void executeBindings() { synchronized (this) { dirtyFlags = 0L; } }
    /**
     * True while any flag bit is set. After executeBindings() it stays false until a bit is set again.
     */
    @Override public final boolean hasPendingBindings() { synchronized (this) { return dirtyFlags != 0L ? true : false; } }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses the same 0x1 value and the same lock as the constructor, then calls
                // requestRebind() as the constructor does, so invalidating repeats the start-up
                // sequence.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Accepts any variable id and value and reports true without storing anything, so a caller
        // sees success for every id.
        boolean variableSet = true;
            return variableSet;
    }
}
