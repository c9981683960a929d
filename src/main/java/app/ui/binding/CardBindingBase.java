/*
 * Holds typed references to the views of the activity_billing2 layout and creates the binding by
 * inflating that layout. A concrete binding supplies every view through the constructor, which
 * stores each one in a public final field, so callers read views straight from the fields after
 * inflate returns. Field names differ from parameter names, so the constructor body is the only
 * record of which argument ends up in which field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daltedex.reminderflex.R;

/**
 * Extends ViewDataBinding but declares no observable fields or variables; its only state is the
 * set of final view references fixed at construction.
 */
public abstract class CardBindingBase extends ViewDataBinding {

    public static final int $flavor;

    static {
        $flavor = 0;
    }
    public final ShapeableImageView fourthFeatureHelp;
    public final ShapeableImageView fifthFeatureHelp;
    public final ShapeableImageView sixthFeatureHelp;
    public final LinearLayout fourthPurchaseAction;
    public final LinearLayout firstPurchaseAction;
    public final LinearLayout thirdPurchaseAction;
    public final LinearLayout secondPurchaseAction;
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    public final ShapeableImageView seventhFeatureHelp;
    public final ShapeableImageView thirdFeatureHelp;
    public final ShapeableImageView eighthFeatureHelp;
    public final ShapeableImageView ninthFeatureHelp;
    public final ShapeableImageView tenthFeatureHelp;
    public final TextView secondFeatureHelp;
    public final TextView subtitleCard;
    public final TextView progressLayout;
    public final ImageView headerAction;

    public final TextView textCardFive;
    public final TextView monthlyPrice;
    public final TextView firstFeatureHelp;
    public final TextView yearlyPrice;
    public final TextView textCardSix;
    public final TextView textCardThree;
    public final TextView textCardTwo;

    /**
     * Arguments are matched by position, and many share a type (ShapeableImageView, TextView,
     * LinearLayout), so swapping two of the same type still compiles but puts views under the
     * wrong fields; callers must pass views in exactly this order.
     */
    public CardBindingBase(DataBindingComponent bindingComponent, View root,
            ShapeableImageView avatarOne, ShapeableImageView avatarTwo, ShapeableImageView avatarThree,
            ImageView iconCard, TextView titleCard, TextView subtitleCard, TextView detailCard,
            LinearLayout layoutCardOne, TextView textCardOne, TextView textCardTwo, TextView textCardThree,
            androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout, TextView textCardFour,
            LinearLayout layoutCardTwo, ShapeableImageView avatarFour, ShapeableImageView avatarFive,
            TextView textCardFive, LinearLayout layoutCardThree, TextView textCardSix, ShapeableImageView avatarSix,
            ShapeableImageView avatarSeven, ShapeableImageView avatarEight, TextView textCardSeven,
            LinearLayout layoutCardFour) {
        // The 0 is the number of observable local fields, so no slots exist for watching data
        // objects.
        super(bindingComponent, root, 0);
        // Parameter and field names diverge: for example avatarOne is stored as fourthFeatureHelp,
        // iconCard as headerAction, and titleCard as progressLayout.
        this.fourthFeatureHelp = avatarOne;
        this.fifthFeatureHelp = avatarTwo;
        this.sixthFeatureHelp = avatarThree;
        this.headerAction = iconCard;
        this.progressLayout = titleCard;
        this.subtitleCard = subtitleCard;
        this.secondFeatureHelp = detailCard;
        this.fourthPurchaseAction = layoutCardOne;
        this.firstFeatureHelp = textCardOne;
        this.textCardTwo = textCardTwo;
        this.textCardThree = textCardThree;
        this.coordinatorLayout = coordinatorLayout;
        // textCardFour becomes monthlyPrice here, and further down textCardSeven becomes
        // yearlyPrice.
        this.monthlyPrice = textCardFour;
        this.firstPurchaseAction = layoutCardTwo;
        this.seventhFeatureHelp = avatarFour;
        this.thirdFeatureHelp = avatarFive;
        this.textCardFive = textCardFive;
        this.thirdPurchaseAction = layoutCardThree;
        this.textCardSix = textCardSix;
        this.eighthFeatureHelp = avatarSix;
        this.ninthFeatureHelp = avatarSeven;
        this.tenthFeatureHelp = avatarEight;
        this.yearlyPrice = textCardSeven;
        this.secondPurchaseAction = layoutCardFour;
    }

    /**
     * Inflates activity_billing2 with no parent and attachToParent false, so the caller must add
     * the returned root view to a container itself; the default DataBindingComponent from
     * DataBindingUtil is used.
     */
    public static CardBindingBase inflate(LayoutInflater inflater) {
        return ViewDataBinding.<CardBindingBase>inflateInternal(inflater, R.layout.activity_billing2, null, false,
                DataBindingUtil.getDefaultComponent());
    }
}
