/*
 * Lists PreTitle records as rows of the cell5 layout, each showing the title, a check icon for the
 * locked value, and edit and delete buttons. Each bind copies the title and locked value into Ref
 * holders, with null replaced by "" and 0. It passes them, with the id, position and two
 * preference flags, to PreTitleEditListener and PreTitleDeleteListener. The adapter keeps the
 * FragmentRefHolder so the edit listener can reach the settings fragment. The row context is cast
 * to SettingsActivity, so the adapter only works when hosted by that activity.
 */
package app.reminder.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.IconsBinding;

import com.daltedex.reminderflex.R;
import com.daltedex.reminderflex.activity.SettingsActivity;
import com.daltedex.reminderflex.model.PreTitle;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import app.settings.FragmentRefHolder;

public final class PreTitleAdapter extends RecyclerView.Adapter {
    /**
     * Handed to PreTitleEditListener through the adapter; when it is null, edit clicks do nothing.
     */
    public final FragmentRefHolder fragment;
    /**
     * Rows in display order; PreTitleDeleteConfirmListener removes entries from it directly by
     * position.
     */
    public final ArrayList<PreTitle> items;

    public PreTitleAdapter(FragmentRefHolder fregment) {
        this.fragment = fregment;
        this.items = new ArrayList<>();
    }

    public static final class PreTitleHolder extends RecyclerView.ViewHolder {
        public final IconsBinding binding;

        public PreTitleHolder(IconsBinding iconsBinding) {
            super(iconsBinding.getRoot());
            this.binding = iconsBinding;
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        IconsBinding binding = ((PreTitleHolder) holder).binding;
        Context context = binding.getRoot().getContext();
        long preTitleId = items.get(position).getId();
        final Ref.ObjectRef pTitle = new Ref.ObjectRef();
        pTitle.element = ((PreTitle) this.items.get(position)).getTitle();
        final Ref.ObjectRef checkedOrNot = new Ref.ObjectRef();
        checkedOrNot.element = ((PreTitle) this.items.get(position)).getLocked();
        // Read on every bind and captured by both listeners, which check them at click time to
        // choose between acting and calling showGameDialog.
        boolean isPrimaryRefresh = context.getSharedPreferences("G9fe5b6tizrx", 0).getBoolean("bxepx53sder", false);
        boolean isSecondaryRefresh = context.getSharedPreferences("d724dufr3Z", 0).getBoolean("trybx53sder", false);
        // The cast throws ClassCastException if the list is shown outside SettingsActivity.
        SettingsActivity activity = (SettingsActivity) context;
        if (pTitle.element == null) {
            pTitle.element = "";
        }
        if (checkedOrNot.element == null) {
            checkedOrNot.element = Integer.valueOf(0);
        }
        binding.titleText.setText((String) pTitle.element);
        ImageView icon = binding.checkIcon;
        // Only a locked value of 1 shows the icon; INVISIBLE rather than GONE keeps the icon's
        // space in the row.
        if (((Number) checkedOrNot.element).intValue() == 1) {
            icon.setVisibility(View.VISIBLE);
        } else {
            icon.setVisibility(View.INVISIBLE);
        }
        binding.editButton.setOnClickListener(new PreTitleEditListener(isPrimaryRefresh, isSecondaryRefresh, this, preTitleId, pTitle, position, checkedOrNot, activity, context));
        binding.deleteButton.setOnClickListener(new PreTitleDeleteListener(isPrimaryRefresh, isSecondaryRefresh, context, pTitle, activity, preTitleId, this, position));
    }

    /**
     * Inflates cell5 through DataBindingUtil, unattached, and wraps the binding in a holder.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        int i2 = IconsBinding.defaultId;
        IconsBinding iconsBinding = (IconsBinding) androidx.databinding.DataBindingUtil.inflate(from, R.layout.cell5, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(iconsBinding, "inflate(...)");
        return new PreTitleHolder(iconsBinding);
    }
}
