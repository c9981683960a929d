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
 * Binding base for the card layout, holding avatars, text views and four linear sections; all
 * views are final and set once in the constructor.
 */
public abstract class CardBindingBase extends ViewDataBinding {

    /**
     * Assigned in the static block rather than at declaration, so it is not a compile-time
     * constant; other classes read it at runtime instead of inlining 0.
     */
    public static final int $flavor;

    static {
        $flavor = 0;
    }
    public final ShapeableImageView avatarOne;
    public final ShapeableImageView avatarTwo;
    public final ShapeableImageView avatarThree;
    public final LinearLayout layoutCardOne;
    public final LinearLayout layoutCardTwo;
    public final LinearLayout layoutCardThree;
    public final LinearLayout layoutCardFour;
    /**
     * The fully qualified name refers to the same class as the imported CoordinatorLayout.
     */
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    public final ShapeableImageView avatarFour;
    public final ShapeableImageView avatarFive;
    public final ShapeableImageView avatarSix;
    public final ShapeableImageView avatarSeven;
    public final ShapeableImageView avatarEight;
    public final TextView detailCard;
    public final TextView subtitleCard;
    public final TextView titleCard;
    public final ImageView iconCard;

    public final TextView textCardFive;
    public final TextView textCardFour;
    public final TextView textCardOne;
    public final TextView textCardSeven;
    public final TextView textCardSix;
    public final TextView textCardThree;
    public final TextView textCardTwo;

    /**
     * Parameter order follows the layout, not the field order. With so many ShapeableImageView and
     * TextView parameters, a swap still compiles, so match each argument by name.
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
        super(bindingComponent, root, 0);
        this.avatarOne = avatarOne;
        this.avatarTwo = avatarTwo;
        this.avatarThree = avatarThree;
        this.iconCard = iconCard;
        this.titleCard = titleCard;
        this.subtitleCard = subtitleCard;
        this.detailCard = detailCard;
        this.layoutCardOne = layoutCardOne;
        this.textCardOne = textCardOne;
        this.textCardTwo = textCardTwo;
        this.textCardThree = textCardThree;
        this.coordinatorLayout = coordinatorLayout;
        this.textCardFour = textCardFour;
        this.layoutCardTwo = layoutCardTwo;
        this.avatarFour = avatarFour;
        this.avatarFive = avatarFive;
        this.textCardFive = textCardFive;
        this.layoutCardThree = layoutCardThree;
        this.textCardSix = textCardSix;
        this.avatarSix = avatarSix;
        this.avatarSeven = avatarSeven;
        this.avatarEight = avatarEight;
        this.textCardSeven = textCardSeven;
        this.layoutCardFour = layoutCardFour;
    }

    public static CardBindingBase inflate(LayoutInflater inflater) {
        return ViewDataBinding.<CardBindingBase>inflateInternal(inflater, R.layout.activity_billing2, null, false,
                DataBindingUtil.getDefaultComponent());
    }
}
