/*
 * Shows stored title strings in a RecyclerView, one single-text cell per entry. The preTitles list
 * starts empty and sets getItemCount. Each bind writes an entry's title into the cell and attaches
 * an ActionClickListener6 that carries that title and this adapter. The function passed to the
 * constructor is kept in onItemSelected.
 */
package app.reminder.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.daltedex.reminderflex.R;
import com.daltedex.reminderflex.model.PreTitle;

import app.settings.ActionClickListener6;
import app.ui.binding.SingleTextBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class PreTitleAdapter2 extends RecyclerView.Adapter {
    public final Function1<String, Unit> onItemSelected;
    /**
     * Raw list whose elements must be PreTitle objects, because onBindViewHolder casts each one.
     */
    public final ArrayList preTitles;

    public PreTitleAdapter2(Function1<? super String, Unit> function1) {
        this.onItemSelected = (Function1<String, Unit>) function1;
        this.preTitles = new ArrayList<>();
    }

    @Override
    public final int getItemCount() {
        return this.preTitles.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        PreTitleViewHolder preTitleViewHolder = (PreTitleViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(preTitleViewHolder, "holder");
        String title = ((PreTitle) this.preTitles.get(i)).getTitle();
        preTitleViewHolder.binding.statusText.setText(title);
        TextView textView = preTitleViewHolder.binding.statusText;
        // Set again on every bind because holders are recycled; keeping an older listener would
        // act on the title of a row this cell showed before.
        textView.setOnClickListener(new ActionClickListener6(19, title, this));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // attachToRoot is false because the RecyclerView attaches the row view to its parent
        // itself.
        SingleTextBinding binding = DataBindingUtil.inflate(inflater, R.layout.cell4, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new PreTitleViewHolder(binding);
    }

    public static final class PreTitleViewHolder extends RecyclerView.ViewHolder {
        public final SingleTextBinding binding;

        public PreTitleViewHolder(SingleTextBinding singleTextBinding) {
            super(singleTextBinding.getRoot());
            this.binding = singleTextBinding;
        }
    }
}
