/*
 * Holds the views of the cell_pub row layout for data binding, and inflates that layout into a
 * binding of this type. The constructor stores each child view it receives in a public final
 * field, and callers reach the views through those fields. inflate() goes through
 * ViewDataBinding.inflateInternal, which builds the concrete binding for the layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daltedex.reminderflex.R;

public abstract class AbstractCellBinding extends ViewDataBinding {
    public static final int STATE_NONE = 0;
    public final TextView itemExtraView;
    public final CheckBox itemCheckBox;
    public final TextView itemTxtDate;
    public final ImageView itemMarkImageView;
    public final TextView itemTxtName;
    public final ConstraintLayout rowPub;
    public final TextView itemTxtYear;

    /**
     * Arguments land in fields by position, not by name: dateView becomes itemExtraView, hmView
     * becomes itemTxtDate, memoView becomes itemTxtName and titleView becomes itemTxtYear, so
     * callers must pass views in this parameter order.
     */
    public AbstractCellBinding(DataBindingComponent bindingComponent, View root, TextView dateView, ConstraintLayout rootLayout, TextView hmView, TextView memoView, CheckBox doneCheckBox, ImageView iconImage, TextView titleView) {
        // The trailing 0 tells ViewDataBinding that there are no observable local fields to watch.
        super(bindingComponent, root, 0);
        this.itemExtraView = dateView;
        this.rowPub = rootLayout;
        this.itemTxtDate = hmView;
        this.itemTxtName = memoView;
        this.itemCheckBox = doneCheckBox;
        this.itemMarkImageView = iconImage;
        this.itemTxtYear = titleView;
    }

    /**
     * With attachToRoot false, the row is not added to root, and root only supplies its layout
     * parameters.
     */
    public static AbstractCellBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<AbstractCellBinding>inflateInternal(inflater, R.layout.cell_pub, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
