/*
 * Holds typed references to the views of a main screen layout, so callers reach each view as a
 * field with its own widget type and need no cast. The class is abstract and only stores what its
 * constructor is given. A subclass or factory must find the views and pass them in parameter
 * order. It adds no listeners, variables or update logic, and it passes 0 observed fields to
 * ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.button.MaterialButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class MainScreenBinding extends ViewDataBinding {

    public static final int DEFAULT_MODE = 0;

    /**
     * Typed as MaterialButton, as saveButton is, so callers can use Material-specific setters
     * directly.
     */
    @NonNull
    public final MaterialButton actionButton;
    /**
     * A CoordinatorLayout. It arrives as a separate parameter from root, so the constructor does
     * not assume the two are the same view.
     */
    @NonNull
    public final CoordinatorLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView logoImage;
    /**
     * contentLayout, bottomLayout, toolbarLayout and drawerLayout are all ConstraintLayout, so
     * passing them in the wrong order compiles without error.
     */
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView summaryText;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView captionText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView messageText;
    /**
     * iconOne through iconEight are consecutive ImageView parameters, and their position in the
     * call decides which view each name refers to.
     */
    @NonNull
    public final ImageView iconOne;
    @NonNull
    public final ImageView iconTwo;
    @NonNull
    public final ImageView iconThree;
    @NonNull
    public final ImageView iconFour;
    @NonNull
    public final ImageView iconFive;
    @NonNull
    public final ImageView iconSix;
    @NonNull
    public final ImageView iconSeven;
    @NonNull
    public final ImageView iconEight;
    /**
     * dateText and timeText, like nameText and emailText, are plain TextViews; any formatting of
     * their content is left to callers.
     */
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView emailText;
    @NonNull
    public final ImageView avatarImage;
    /**
     * Typed as CardView, which gives callers card-specific methods such as setting elevation or
     * corner radius.
     */
    @NonNull
    public final CardView cardView;
    /**
     * menuButton, closeButton, addButton, filterButton and editButton are ImageButton, which makes
     * them distinct in type from the ImageView fields.
     */
    @NonNull
    public final ImageButton menuButton;
    @NonNull
    public final MaterialButton saveButton;
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final ImageView deleteImage;
    @NonNull
    public final ImageView shareImage;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView repeatText;
    @NonNull
    public final TextView soundText;
    @NonNull
    public final ConstraintLayout bottomLayout;
    @NonNull
    public final TextView priorityText;
    /**
     * A WebView held for the life of the binding. Nothing here loads content into it or destroys
     * it, so whoever owns the binding must do both.
     */
    @NonNull
    public final WebView webView;
    @NonNull
    public final ImageView helpImage;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final ImageView sortImage;
    /**
     * A Spinner. Its adapter and selection are not set here, so callers must supply them before
     * reading a selection.
     */
    @NonNull
    public final Spinner categorySpinner;
    @NonNull
    public final ImageButton addButton;
    /**
     * An EditText, so callers can read or watch its text directly. No listener is attached here.
     */
    @NonNull
    public final EditText searchField;
    @NonNull
    public final ImageButton filterButton;
    @NonNull
    public final ImageButton editButton;
    /**
     * dividerOne to dividerThree are plain View, so only View methods such as setVisibility apply
     * without a cast.
     */
    @NonNull
    public final View dividerOne;
    @NonNull
    public final View dividerTwo;
    @NonNull
    public final View dividerThree;
    @NonNull
    public final ConstraintLayout toolbarLayout;
    @NonNull
    public final ImageView navImage;
    @NonNull
    public final ConstraintLayout drawerLayout;
    @NonNull
    public final ImageView moreImage;

    /**
     * Each parameter is final and assigned to the field of the same name. The annotations do not
     * check for null at runtime, so a null view is stored and fails only when a caller uses it.
     */
    public MainScreenBinding(DataBindingComponent bindingComponent, View root,
                                final MaterialButton actionButton, final CoordinatorLayout rootLayout,
                                final TextView titleText, final ImageView logoImage,
                                final ConstraintLayout contentLayout, final TextView subtitleText,
                                final TextView statusText, final TextView summaryText,
                                final TextView detailText, final TextView footerText,
                                final TextView labelText, final TextView hintText,
                                final TextView captionText, final TextView valueText,
                                final TextView messageText, final ImageView iconOne,
                                final ImageView iconTwo, final ImageView iconThree,
                                final ImageView iconFour, final ImageView iconFive,
                                final ImageView iconSix, final ImageView iconSeven,
                                final ImageView iconEight, final TextView nameText,
                                final TextView emailText, final ImageView avatarImage,
                                final CardView cardView, final ImageButton menuButton,
                                final MaterialButton saveButton, final ImageButton closeButton,
                                final TextView dateText, final ImageView deleteImage,
                                final ImageView shareImage, final TextView timeText,
                                final TextView repeatText, final TextView soundText,
                                final ConstraintLayout bottomLayout, final TextView priorityText,
                                final WebView webView, final ImageView helpImage,
                                final TextView emptyText, final ImageView sortImage,
                                final Spinner categorySpinner, final ImageButton addButton,
                                final EditText searchField, final ImageButton filterButton,
                                final ImageButton editButton, final View dividerOne,
                                final View dividerTwo, final View dividerThree,
                                final ConstraintLayout toolbarLayout, final ImageView navImage,
                                final ConstraintLayout drawerLayout, final ImageView moreImage) {
        // Passes 0 as the number of observed local fields, so ViewDataBinding sets up no field
        // listeners for this binding.
        super(bindingComponent, root, 0);
        // Assignments follow the parameter list one to one. Adding a view means adding a field, a
        // parameter and an assignment, and updating every caller's argument list at the same
        // position.
        this.actionButton = actionButton;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.logoImage = logoImage;
        this.contentLayout = contentLayout;
        this.subtitleText = subtitleText;
        this.statusText = statusText;
        this.summaryText = summaryText;
        this.detailText = detailText;
        this.footerText = footerText;
        this.labelText = labelText;
        this.hintText = hintText;
        this.captionText = captionText;
        this.valueText = valueText;
        this.messageText = messageText;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.iconFive = iconFive;
        this.iconSix = iconSix;
        this.iconSeven = iconSeven;
        this.iconEight = iconEight;
        this.nameText = nameText;
        this.emailText = emailText;
        this.avatarImage = avatarImage;
        this.cardView = cardView;
        this.menuButton = menuButton;
        this.saveButton = saveButton;
        this.closeButton = closeButton;
        this.dateText = dateText;
        this.deleteImage = deleteImage;
        this.shareImage = shareImage;
        this.timeText = timeText;
        this.repeatText = repeatText;
        this.soundText = soundText;
        this.bottomLayout = bottomLayout;
        this.priorityText = priorityText;
        this.webView = webView;
        this.helpImage = helpImage;
        this.emptyText = emptyText;
        this.sortImage = sortImage;
        this.categorySpinner = categorySpinner;
        this.addButton = addButton;
        this.searchField = searchField;
        this.filterButton = filterButton;
        this.editButton = editButton;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.dividerThree = dividerThree;
        this.toolbarLayout = toolbarLayout;
        this.navImage = navImage;
        this.drawerLayout = drawerLayout;
        this.moreImage = moreImage;
    }

}
