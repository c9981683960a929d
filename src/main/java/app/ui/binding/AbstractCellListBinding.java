package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import y0.d_2;
import y0.g_2;

/**
 * Holds the list's RecyclerView and its container. Both are final and stored as given, with no
 * null check.
 */
public abstract class AbstractCellListBinding extends g_2 {

    public final RecyclerView recyclerView;
    public final LinearLayout listContainer;

    public AbstractCellListBinding(d_2 bindingComponent, View root_,
                                   RecyclerView recyclerView_,
                                   LinearLayout listContainer_) {
        super(bindingComponent, root_, 0);
        recyclerView = recyclerView_;
        listContainer = listContainer_;
    }


}
