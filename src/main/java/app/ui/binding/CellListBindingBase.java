/*
 * Base binding that keeps the list's RecyclerView and its ConstraintLayout root as public final
 * fields, set once from the subclass constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base holding the cell list views.
 */
public abstract class CellListBindingBase extends ViewDataBinding {

    public final RecyclerView cellList;
    public final ConstraintLayout rootLayout;

    public CellListBindingBase(DataBindingComponent component, View root,
                               RecyclerView cellList,
                               ConstraintLayout rootLayout) {
        // Zero observable local fields, so this binding observes no data objects.
        super(component, root, 0);
        this.cellList = cellList;
        this.rootLayout = rootLayout;
    }
}
