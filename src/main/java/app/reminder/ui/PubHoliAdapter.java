package app.reminder.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.daltedex.reminderflex.R;
import com.daltedex.reminderflex.model.ObjectBox;
import com.daltedex.reminderflex.model.PubHoli;
import com.daltedex.reminderflex.model.ReminderHelpersKt;
import com.daltedex.reminderflex.model.User;

import databinding.CellPubBinding;
import app.settings.MenuClickListener;
import app.settings.SettingPubholiRemFragment;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

/**
 * Lists public holidays with a checkbox per row. Selection state is static and shared by every
 * instance of this adapter.
 */
public final class PubHoliAdapter extends RecyclerView.Adapter {
    // 1 checks every row, 2 unchecks every row
    public static int selectionMode;
    // "position:id" keys of the checked rows
    public static final ArrayList selectedKeys = new ArrayList<>();
    public final ArrayList items = new ArrayList<>();

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        Context context = holder.itemView.getContext();
        ArrayList items = this.items;
        long id = ((PubHoli) items.get(position)).getId();
        String name = ((PubHoli) items.get(position)).getName();
        Integer year = ((PubHoli) items.get(position)).getYear();
        Integer month = ((PubHoli) items.get(position)).getMonth();
        Integer day = ((PubHoli) items.get(position)).getDay();
        Long time = ((PubHoli) items.get(position)).getTime();
        Integer mark = ((PubHoli) items.get(position)).getMark();
        CellPubBinding binding = holder.binding;
        TextView textView = binding.itemTxtYear;
        ImageView imageView = binding.itemMarkImageView;
        View view = binding.rowPub;
        CheckBox checkBox = binding.itemCheckBox;
        textView.setText(String.valueOf(year));
        binding.itemTxtName.setText(name);
        if (mark == null || mark.intValue() != 1) {
            imageView.setVisibility(8);
        } else {
            imageView.setVisibility(0);
        }
        int dateFormat = ((User) com.google.firebase.inappmessaging.internal.m_2.e(ObjectBox.INSTANCE, User.class, 1L)).getDateFormat();
        String yearText = String.valueOf(year);
        String monthText = String.valueOf(month);
        String dayText = String.valueOf(day);
        // Single-digit parts are zero-padded to match the pattern. For example, month 3 and day 9
        // become "03" and "09".
        LocalDate localDate = LocalDate.parse(yearText + "-" + (monthText.length() == 1 ? "0".concat(monthText) : monthText) + "-"
                + (dayText.length() == 1 ? "0".concat(dayText) : dayText), DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.US));
        String dateText = ReminderHelpersKt.formatRelativeDate(dateFormat, null, context, null, localDate, 2);
        // Drops the final character of the formatted date, so the formatted text must be
        // non-empty.
        String trimmedDate = dateText.substring(0, dateText.length() - 1);
        binding.itemTxtDate.setText(trimmedDate);
        // Year header and extra view are reset to GONE first because rows are recycled and may
        // still show a previous row's state.
        binding.itemExtraView.setVisibility(8);
        textView.setVisibility(8);
        // the year header shows only on the first row of each year
        if (position > 0) {
            if (!Objects.equals(((PubHoli) items.get(position - 1)).getYear(), year)) {
                textView.setVisibility(0);
                textView.setBackgroundColor(ContextCompat.getColor(context, R.color.purple_500));
            }
        } else {
            textView.setVisibility(0);
        }
        long minActiveTime = SettingPubholiRemFragment.minActiveTime;
        int highlightYear = SettingPubholiRemFragment.highlightYear;
        // Rows with a time before minActiveTime are greyed out. Otherwise, the highlighted year
        // gets the base colour and every other year gets the list colour.
        if (time != null) {
            if (time < minActiveTime) {
                view.setBackgroundColor(ContextCompat.getColor(context, R.color.checkbox_greyout));
            } else if (year == null || year.intValue() != highlightYear) {
                view.setBackgroundColor(ContextCompat.getColor(context, R.color.back_ground_list));
            } else {
                view.setBackgroundColor(ContextCompat.getColor(context, R.color.back_ground_base));
            }
        }
        String key = position + ":" + id;
        int mode = selectionMode;
        ArrayList keys = selectedKeys;
        // Mode 1 forces the row checked and mode 2 forces it unchecked, writing the state back to
        // the item. Other modes keep the item's state.
        if (mode != 1) {
            if (mode == 2) {
                checkBox.setChecked(false);
                ((PubHoli) items.get(position)).setChecked(false);
            }
        } else {
            checkBox.setChecked(true);
            ((PubHoli) items.get(position)).setChecked(true);
            if (!keys.contains(key)) {
                keys.add(key);
                Objects.toString(keys);
            }
        }
        // Keeps selectedKeys in step with the item: a checked row adds its key once, and an
        // unchecked row removes it.
        if (((PubHoli) items.get(position)).isChecked()) {
            checkBox.setChecked(true);
            if (!keys.contains(key)) {
                keys.add(key);
            }
        } else {
            checkBox.setChecked(false);
            keys.remove(key);
        }
        checkBox.setOnClickListener(new MenuClickListener(position, 2, this));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        CellPubBinding binding = CellPubBinding.inflate(inflater, parent, false);
        return new ViewHolder(binding);
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final CellPubBinding binding;

        public ViewHolder(CellPubBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
