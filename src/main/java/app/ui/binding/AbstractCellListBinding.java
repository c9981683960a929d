/*
 * Abstract data-binding base for a cell list layout: a subclass passes in the already-found
 * RecyclerView and LinearLayout, which are kept in public final fields, and the superclass is told
 * there are zero observable local fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractCellListBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final LinearLayout listContainer;

    public AbstractCellListBinding(DataBindingComponent bindingComponent, View root_,
                                   RecyclerView recyclerView_,
                                   LinearLayout listContainer_) {
        super(bindingComponent, root_, 0);
        recyclerView = recyclerView_;
        listContainer = listContainer_;
    }


}
