/*
 * Concrete binding built on MainScreenBinding. The public constructor has mapBindings walk the
 * root view and fill a 62-slot array, with viewIdMap turning each view id into a slot index. The
 * private constructor casts 54 slots into the base fields, type-checks the other eight, clears
 * drawerLayout's tag, tags the root with this binding and schedules a first pass. There are no
 * variables or observed fields, so a pass only clears dirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.button.MaterialButton;

import androidx.databinding.DataBindingComponent;

/**
 * Final, and its three-argument constructor is private, so instances are built only through the
 * public constructor that runs mapBindings.
 */
public final class MainActivityBinding extends MainScreenBinding {
    /**
     * Keys are view ids and values are slot indexes 1 to 61, with no entry for slot 0. For
     * example, plusButton maps to 2, so bindings[2] is cast to ImageButton below.
     */
    public static final SparseIntArray viewIdMap;
    /**
     * Starts with every bit set, so hasPendingBindings() returns true even before the constructor narrows it to
     * 0x1.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(com.daltedex.reminderflex.R.id.mainToolbar, 1);
        viewIdMap.put(com.daltedex.reminderflex.R.id.plusButton, 2);
        viewIdMap.put(com.daltedex.reminderflex.R.id.settingsButton, 3);
        viewIdMap.put(com.daltedex.reminderflex.R.id.warnOpti, 4);
        viewIdMap.put(com.daltedex.reminderflex.R.id.newsArea, 5);
        viewIdMap.put(com.daltedex.reminderflex.R.id.warnAreaCard, 6);
        viewIdMap.put(com.daltedex.reminderflex.R.id.warnAreaText1, 7);
        viewIdMap.put(com.daltedex.reminderflex.R.id.warnAreaText2, 8);
        viewIdMap.put(com.daltedex.reminderflex.R.id.warn_icon_l, 9);
        // adFrameLayout2, jimaeBanner and jimaeBannerFake take slots 10 to 12, and super receives
        // them as a CoordinatorLayout, a WebView and an ImageView.
        viewIdMap.put(com.daltedex.reminderflex.R.id.adFrameLayout2, 10);
        viewIdMap.put(com.daltedex.reminderflex.R.id.jimaeBanner, 11);
        viewIdMap.put(com.daltedex.reminderflex.R.id.jimaeBannerFake, 12);
        viewIdMap.put(com.daltedex.reminderflex.R.id.activeDoneFragment, 13);
        viewIdMap.put(com.daltedex.reminderflex.R.id.bulkControlWrap, 14);
        viewIdMap.put(com.daltedex.reminderflex.R.id.bulkEdit, 15);
        viewIdMap.put(com.daltedex.reminderflex.R.id.bulkClone, 16);
        viewIdMap.put(com.daltedex.reminderflex.R.id.bulkDelete, 17);
        viewIdMap.put(com.daltedex.reminderflex.R.id.freeTrialText, 18);
        viewIdMap.put(com.daltedex.reminderflex.R.id.bulkCloseBtn, 19);
        viewIdMap.put(com.daltedex.reminderflex.R.id.shadowView, 20);
        viewIdMap.put(com.daltedex.reminderflex.R.id.doneAllButton, 21);
        viewIdMap.put(com.daltedex.reminderflex.R.id.fakeDoneAllBtn, 22);
        viewIdMap.put(com.daltedex.reminderflex.R.id.activeButton, 23);
        viewIdMap.put(com.daltedex.reminderflex.R.id.doneButton, 24);
        viewIdMap.put(com.daltedex.reminderflex.R.id.dots3, 25);
        viewIdMap.put(com.daltedex.reminderflex.R.id.searchIcon, 26);
        viewIdMap.put(com.daltedex.reminderflex.R.id.closeNews, 27);
        viewIdMap.put(com.daltedex.reminderflex.R.id.searchBar, 28);
        viewIdMap.put(com.daltedex.reminderflex.R.id.colorSearch, 29);
        viewIdMap.put(com.daltedex.reminderflex.R.id.colorView, 30);
        // color1 takes slot 31 and color2 to color7 take 33 to 38, with noColor at 32 between
        // them. Super receives 31 and 33 to 38 as seven consecutive ImageView arguments and gets
        // slot 32 much later.
        viewIdMap.put(com.daltedex.reminderflex.R.id.color1, 31);
        viewIdMap.put(com.daltedex.reminderflex.R.id.noColor, 32);
        viewIdMap.put(com.daltedex.reminderflex.R.id.color2, 33);
        viewIdMap.put(com.daltedex.reminderflex.R.id.color3, 34);
        viewIdMap.put(com.daltedex.reminderflex.R.id.color4, 35);
        viewIdMap.put(com.daltedex.reminderflex.R.id.color5, 36);
        viewIdMap.put(com.daltedex.reminderflex.R.id.color6, 37);
        viewIdMap.put(com.daltedex.reminderflex.R.id.color7, 38);
        viewIdMap.put(com.daltedex.reminderflex.R.id.colorNoShowTitle, 39);
        viewIdMap.put(com.daltedex.reminderflex.R.id.colorNoShowTitle2, 40);
        viewIdMap.put(com.daltedex.reminderflex.R.id.noShowColorSpinner, 41);
        viewIdMap.put(com.daltedex.reminderflex.R.id.textView18, 42);
        // cate4 to cate7 take slots 43 to 46 and cate0 to cate3 take 47 to 50. Super receives 47
        // to 50 first and then 43 to 46, so the eight TextView arguments run from cate0 to cate7.
        viewIdMap.put(com.daltedex.reminderflex.R.id.cate4, 43);
        viewIdMap.put(com.daltedex.reminderflex.R.id.cate5, 44);
        viewIdMap.put(com.daltedex.reminderflex.R.id.cate6, 45);
        viewIdMap.put(com.daltedex.reminderflex.R.id.cate7, 46);
        viewIdMap.put(com.daltedex.reminderflex.R.id.cate0, 47);
        viewIdMap.put(com.daltedex.reminderflex.R.id.cate1, 48);
        viewIdMap.put(com.daltedex.reminderflex.R.id.cate2, 49);
        viewIdMap.put(com.daltedex.reminderflex.R.id.cate3, 50);
        // This key comes from the Material library's R class, not the app's. The view registered
        // under it lands in slot 51 and is passed to super as a plain View.
        viewIdMap.put(com.google.android.material.R.id.triangle, 51);
        viewIdMap.put(com.daltedex.reminderflex.R.id.hukidashiMain, 52);
        viewIdMap.put(com.daltedex.reminderflex.R.id.triangle2, 53);
        viewIdMap.put(com.daltedex.reminderflex.R.id.fingerIcon2, 54);
        viewIdMap.put(com.daltedex.reminderflex.R.id.yellowCircle, 55);
        viewIdMap.put(com.daltedex.reminderflex.R.id.fukidashiFinger2, 56);
        viewIdMap.put(com.daltedex.reminderflex.R.id.fingerIcon, 57);
        viewIdMap.put(com.daltedex.reminderflex.R.id.fukidashiFinger, 58);
        viewIdMap.put(com.daltedex.reminderflex.R.id.hukidashPlusConstraint, 59);
        viewIdMap.put(com.daltedex.reminderflex.R.id.hukidashiPlusTitle, 60);
        viewIdMap.put(com.daltedex.reminderflex.R.id.hukidashiPlusDisc, 61);
    }


    /**
     * 62 is the slot count: 61 mapped ids plus slot 0. Passing null for the includes argument
     * means no included layouts are resolved.
     */
    public MainActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 62, null, viewIdMap));
    }

    /**
     * Arguments follow MainScreenBinding's constructor order, not slot order: slot 23 comes first
     * as a MaterialButton, and slot 0 is second to last as a ConstraintLayout.
     */
    private MainActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast throws ClassCastException if the view found for that slot has another type. A
        // null slot passes through the cast as null.
        super(
                bindingComponent, root,
                (MaterialButton)bindings[23],
                (CoordinatorLayout)bindings[10],
                (TextView)bindings[16],
                (ImageView)bindings[19],
                (ConstraintLayout)bindings[14],
                (TextView)bindings[17],
                (TextView)bindings[15],
                (TextView)bindings[47],
                (TextView)bindings[48],
                (TextView)bindings[49],
                (TextView)bindings[50],
                (TextView)bindings[43],
                (TextView)bindings[44],
                (TextView)bindings[45],
                (TextView)bindings[46],
                (ImageView)bindings[27],
                (ImageView)bindings[31],
                (ImageView)bindings[33],
                (ImageView)bindings[34],
                (ImageView)bindings[35],
                (ImageView)bindings[36],
                (ImageView)bindings[37],
                (ImageView)bindings[38],
                (TextView)bindings[39],
                (TextView)bindings[40],
                (ImageView)bindings[29],
                (CardView)bindings[30],
                (ImageButton)bindings[21],
                (MaterialButton)bindings[24],
                (ImageButton)bindings[25],
                (TextView)bindings[22],
                (ImageView)bindings[57],
                (ImageView)bindings[54],
                (TextView)bindings[18],
                (TextView)bindings[58],
                (TextView)bindings[56],
                (ConstraintLayout)bindings[59],
                (TextView)bindings[52],
                (WebView)bindings[11],
                (ImageView)bindings[12],
                (TextView)bindings[5],
                (ImageView)bindings[32],
                (Spinner)bindings[41],
                (ImageButton)bindings[2],
                (EditText)bindings[28],
                (ImageButton)bindings[26],
                (ImageButton)bindings[3],
                (View)bindings[20],
                (View)bindings[51],
                (View)bindings[53],
                (ConstraintLayout)bindings[6],
                (ImageView)bindings[4],
                (ConstraintLayout)bindings[0],
                (ImageView)bindings[55]);
        // Views without a field in the base binding are only type-checked.
        CoordinatorLayout activeDoneFragment = (CoordinatorLayout) bindings[13];
        TextView plusDescription = (TextView) bindings[61];
        TextView plusTitle = (TextView) bindings[60];
        Toolbar mainToolbar = (Toolbar) bindings[1];
        TextView colorLabel = (TextView) bindings[42];
        // Slots 7, 8 and 9 (warnAreaText1, warnAreaText2, warn_icon_l) are only checked here,
        // while slots 6 and 4 from the same warn ids go to super.
        TextView warnText1 = (TextView) bindings[7];
        TextView warnText2 = (TextView) bindings[8];
        ImageView warnIcon = (ImageView) bindings[9];
        // Clears the plain view tag on drawerLayout, an inherited field.
        drawerLayout.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil.getBinding(root) can return it
        // later.
        setRootTag(root);
        // The write uses the instance lock, the same lock executeBindings() and hasPendingBindings() take, so a concurrent hasPendingBindings()
        // sees either the old value or the new one.
        synchronized (this) {
            // Leaves exactly one bit pending, and hasPendingBindings() keeps returning true until executeBindings() resets it.
            dirtyFlags = 0x1L;
        }
        // Schedules a binding pass; when it runs, executeBindings() sets dirtyFlags back to 0.
        requestRebind();
    }

    /**
     * No view depends on variables, so the pass only clears every pending bit under the lock.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0x0L;
        }
    }

    /**
     * Any non-zero value counts as pending, from -1 before the constructor finishes to 1 after
     * invalidateAll().
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0x0L) {
                return true;
            }
        }
        return false;
    }

    /**
     * No observable fields are registered, so a field change never marks this binding dirty.
     */
    @Override
    public final boolean onFieldChange(int mLocalFieldId, Object obj, int fieldId) {
        return false;
    }

    /**
     * Sets the single bit again and schedules another pass, which again only clears it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Ignores both arguments and returns true for every variableId.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }
}
