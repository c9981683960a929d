/*
 * Shows a list of History records as rows of the cell2 layout in a RecyclerView. For each row,
 * onBindViewHolder reads display settings from the User record with id 1 in the ObjectBox store.
 * It then colours and formats the title, note, origin date and done date, and decides whether a
 * day header appears by comparing the row with the one above. Each row button is wired to a
 * listener object that receives the adapter and the row position. Selection state lives in the
 * static selectedIds list and selectionMode flag, so every adapter instance shares one selection.
 * SharedPreferences supply two flags that control the footer and a saved history id that triggers
 * a one-time highlight.
 */
package app.reminder.ui;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ToggleBindingBase;

import com.daltedex.reminderflex.R;
import com.daltedex.reminderflex.model.ReminderHelpersKt;
import com.daltedex.reminderflex.model.History;
import com.daltedex.reminderflex.model.ObjectBox;
import com.daltedex.reminderflex.model.User;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import app.settings.HistoryClickListener;

public final class HistoryAdapter extends RecyclerView.Adapter {
    /**
     * Backing list for the rows: its size is the item count and each bind indexes it by position,
     * so callers must fill it and notify the adapter themselves.
     */
    public final ArrayList<History> items = new ArrayList<>();
    /**
     * Ids, boxed as Long, of checked rows while selection mode is on; each bind adds the id of a
     * checked row once and removes the id of an unchecked one.
     */
    public static final ArrayList selectedIds = new ArrayList();
    /**
     * 0 hides every bound row's checkbox and clears that row's checked flag; any other value shows
     * the checkboxes and syncs selectedIds.
     */
    public static int selectionMode = 0;

    /**
     * Keeps the generated binding so onBindViewHolder reaches each view directly.
     */
    public static final class HistoryHolder extends RecyclerView.ViewHolder {
        public final ToggleBindingBase binding;

        public HistoryHolder(ToggleBindingBase toggleBindingBase) {
            super(toggleBindingBase.getRoot());
            this.binding = toggleBindingBase;
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HistoryHolder historyHolder = (HistoryHolder) holder;
        Intrinsics.checkNotNullParameter(historyHolder, "holder");
        ToggleBindingBase binding = historyHolder.binding;
        Context context = historyHolder.itemView.getContext();
        View itemView = historyHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        // The User with id 1 is fetched on every bind; its date format, 24-hour flag and admin
        // value drive formatting, and an admin value of 0 hides the id text.
        User user = ObjectBox.INSTANCE.getStore().boxFor(User.class).get(1L);
        int dateFormat = user.getDateFormat();
        boolean is24Hour = user.isTime24();
        int showId = user.getAdmin();
        ArrayList<History> items = this.items;
        long id = items.get(position).getId();
        String title = items.get(position).getTitle();
        String note = items.get(position).getMemo();
        String originDate = items.get(position).getYmdhm();
        // The edit count sits in a Ref so the edit listener gets the same holder; null is replaced
        // by 0 before the listener is built.
        Ref.ObjectRef category = new Ref.ObjectRef();
        category.element = items.get(position).getEditTimes();
        Integer titleColorId = items.get(position).getTitleColor();
        Integer noteColorId = items.get(position).getNoteColor();
        if (category.element == null) {
            category.element = 0;
        }
        TextView idView = binding.historyId;
        View hiddenNoteIcon = binding.hiddenNoteIcon;
        TextView titleView = binding.titleText;
        View itemLayout = binding.itemLayout;
        View footerSpace = binding.footerSpace;
        View sameDayGap = binding.sameDayGap;
        View dateHeader = binding.dateHeader;
        View footerButton = binding.footerButton;
        TextView noteView = binding.noteText;
        CheckBox checkBox = binding.selectCheckBox;
        TextView dateHeaderText = binding.dateHeaderText;
        TextView notePreview = binding.notePreview;
        idView.setText(String.valueOf(id));
        if (showId == 0) {
            idView.setVisibility(View.GONE);
        } else {
            idView.setVisibility(View.VISIBLE);
        }
        // Colour ids 2 to 7 map to picker2 to picker7, and null or any other value falls back to
        // text_prime, so titleColorId 4 gives picker4 and 9 gives text_prime.
        int titleColor;
        if (titleColorId != null && titleColorId.intValue() == 2) {
            titleColor = R.color.picker2;
        } else if (titleColorId != null && titleColorId.intValue() == 3) {
            titleColor = R.color.picker3;
        } else if (titleColorId != null && titleColorId.intValue() == 4) {
            titleColor = R.color.picker4;
        } else if (titleColorId != null && titleColorId.intValue() == 5) {
            titleColor = R.color.picker5;
        } else if (titleColorId != null && titleColorId.intValue() == 6) {
            titleColor = R.color.picker6;
        } else if (titleColorId != null && titleColorId.intValue() == 7) {
            titleColor = R.color.picker7;
        } else {
            titleColor = R.color.text_prime;
        }
        titleView.setTextColor(ContextCompat.getColor(context, titleColor));
        // Same mapping as the title, applied to the note; the preview below reuses the result.
        int noteColor;
        if (noteColorId != null && noteColorId.intValue() == 2) {
            noteColor = R.color.picker2;
        } else if (noteColorId != null && noteColorId.intValue() == 3) {
            noteColor = R.color.picker3;
        } else if (noteColorId != null && noteColorId.intValue() == 4) {
            noteColor = R.color.picker4;
        } else if (noteColorId != null && noteColorId.intValue() == 5) {
            noteColor = R.color.picker5;
        } else if (noteColorId != null && noteColorId.intValue() == 6) {
            noteColor = R.color.picker6;
        } else if (noteColorId != null && noteColorId.intValue() == 7) {
            noteColor = R.color.picker7;
        } else {
            noteColor = R.color.text_prime;
        }
        noteView.setTextColor(ContextCompat.getColor(context, noteColor));
        notePreview.setTextColor(ContextCompat.getColor(context, noteColor == R.color.grey30 ? R.color.deepgrey : noteColor));
        // Origin date: a 14-char date part, one separator, then the time as HH:mm
        String originText = "";
        // Any other length, or an exception from formatDate or time parsing, leaves originText
        // empty. In 12-hour mode a time of 14:05 becomes 02:05 PM, using Locale.US so the AM/PM
        // marker does not depend on the device language.
        if (originDate != null && originDate.length() == 20) {
            try {
                String datePart = originDate.substring(0, 14);
                Intrinsics.checkNotNullExpressionValue(datePart, "substring(...)");
                String timePart = originDate.substring(15, 20);
                Intrinsics.checkNotNullExpressionValue(timePart, "substring(...)");
                Intrinsics.checkNotNull(context);
                String formattedDate = ReminderHelpersKt.formatDate(context, dateFormat, datePart);
                if (!user.isTime24()) {
                    Locale locale = Locale.US;
                    timePart = LocalTime.parse(timePart, DateTimeFormatter.ofPattern("HH:mm", locale))
                            .format(DateTimeFormatter.ofPattern("hh:mm a", locale));
                }
                originText = formattedDate + "  " + timePart;
            } catch (Exception e) {
                originText = "";
            }
        }
        titleView.setText(title);
        noteView.setText(note);
        // The label prefix is always shown, followed by an empty string when the origin date could
        // not be parsed.
        String originLine = context.getString(R.string.origin_date) + " " + originText;
        binding.originDateText.setText(originLine);
        Ref.ObjectRef<LocalDate> doneDate = new Ref.ObjectRef<>();
        // Defaults to today, so a row whose done stamp is not 14 characters long gets a header
        // computed as if it was done today.
        doneDate.element = LocalDate.now();
        // String.valueOf turns the stored value into text, so the length check below works on its
        // printed digits.
        String doneStamp = String.valueOf(items.get(position).getDonedate());
        Ref.ObjectRef<String> doneDay = new Ref.ObjectRef<>();
        doneDay.element = "";
        Ref.ObjectRef<String> doneTime = new Ref.ObjectRef<>();
        doneTime.element = "";
        // Done stamp is yyyyMMddHHmm followed by two more digits
        if (doneStamp.length() == 14) {
            String year = doneStamp.substring(0, 4);
            Intrinsics.checkNotNullExpressionValue(year, "substring(...)");
            String month = doneStamp.substring(4, 6);
            Intrinsics.checkNotNullExpressionValue(month, "substring(...)");
            String day = doneStamp.substring(6, 8);
            Intrinsics.checkNotNullExpressionValue(day, "substring(...)");
            String hour = doneStamp.substring(8, 10);
            Intrinsics.checkNotNullExpressionValue(hour, "substring(...)");
            String minute = doneStamp.substring(10, 12);
            Intrinsics.checkNotNullExpressionValue(minute, "substring(...)");
            // The parts are rebuilt as yyyy-MM-dd for LocalDate.parse and formatDate, and as HH:mm
            // for the time; the two trailing digits are dropped.
            doneDay.element = new StringBuilder().append(year).append("-")
                    .append(month).append("-").append(day).toString();
            doneTime.element = hour + ":" + minute;
            Locale locale = Locale.US;
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd", locale);
            doneDate.element = LocalDate.parse(doneDay.element, formatter);
            String formattedDay = ReminderHelpersKt.formatDate(context, dateFormat, doneDay.element);
            String formattedTime = doneTime.element;
            // Same 12-hour conversion as the origin time, so 09:30 stays 09:30 AM and 21:30
            // becomes 09:30 PM.
            if (!is24Hour) {
                formattedTime = LocalTime.parse(formattedTime, DateTimeFormatter.ofPattern("HH:mm", locale))
                        .format(DateTimeFormatter.ofPattern("hh:mm a", locale));
                Intrinsics.checkNotNull(formattedTime);
            }
            binding.doneDateText.setText(formattedDay);
            binding.doneTimeText.setText(formattedTime);
        }
        // isBlank also treats a whitespace-only note as empty and hides both the full note and the
        // preview.
        if (StringsKt.isBlank(note)) {
            notePreview.setVisibility(View.GONE);
            noteView.setVisibility(View.GONE);
        } else {
            notePreview.setVisibility(View.VISIBLE);
            noteView.setVisibility(View.VISIBLE);
            notePreview.setSingleLine();
            notePreview.setText(note);
        }
        LocalDate today = LocalDate.now();
        // The date header is shown only when the day differs from the previous row
        if (position > 0 && doneStamp.length() == 14) {
            String previousStamp = String.valueOf(items.get(position - 1).getDonedate());
            String previousYear = previousStamp.substring(0, 4);
            Intrinsics.checkNotNullExpressionValue(previousYear, "substring(...)");
            String previousMonth = previousStamp.substring(4, 6);
            Intrinsics.checkNotNullExpressionValue(previousMonth, "substring(...)");
            String previousDay = previousStamp.substring(6, 8);
            Intrinsics.checkNotNullExpressionValue(previousDay, "substring(...)");
            // The row above is also cut to its first eight characters and compared by calendar day
            // with isEqual, so two rows done at different times on the same day share one header.
            if (LocalDate.parse(new StringBuilder().append(previousYear)
                    .append("-").append(previousMonth).append("-").append(previousDay).toString(), DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.US))
                    .isEqual(doneDate.element)) {
                dateHeader.setVisibility(View.GONE);
                sameDayGap.setVisibility(View.VISIBLE);
            } else {
                // For the header text, a difference of 0, 1 or 2 days gives today, yesterday or
                // the day before. Anything else prints the front text, the day count and the
                // suffix, so a row done five days ago reads front, 5, suffix. A done date after
                // today gives a negative count.
                dateHeader.setVisibility(View.VISIBLE);
                sameDayGap.setVisibility(View.GONE);
                if (doneDate.element.isEqual(today)) {
                    dateHeaderText.setText(R.string.today);
                } else if (doneDate.element.isEqual(today.minusDays(1L))) {
                    dateHeaderText.setText(R.string.yesterday);
                } else if (doneDate.element.isEqual(today.minusDays(2L))) {
                    dateHeaderText.setText(R.string.day_before_yes);
                } else {
                    String days = String.valueOf(ChronoUnit.DAYS.between(doneDate.element, today));
                    dateHeaderText.setText(context.getResources().getString(R.string.days_ago_front) + " " + days + " "
                            + context.getResources().getString(R.string.days_ago));
                }
            }
        } else {
            // The first row always gets a header, and so does any row without a 14-character done
            // stamp.
            dateHeader.setVisibility(View.VISIBLE);
            sameDayGap.setVisibility(View.GONE);
            if (doneDate.element.isEqual(today)) {
                dateHeaderText.setText(R.string.today);
            } else if (doneDate.element.isEqual(today.minusDays(1L))) {
                dateHeaderText.setText(R.string.yesterday);
            } else if (doneDate.element.isEqual(today.minusDays(2L))) {
                dateHeaderText.setText(R.string.day_before_yes);
            } else {
                String days = String.valueOf(ChronoUnit.DAYS.between(doneDate.element, today));
                dateHeaderText.setText(context.getResources().getString(R.string.days_ago_front) + " " + days + " "
                        + context.getResources().getString(R.string.days_ago));
            }
        }
        // Flags read from two separate preference files on every bind. When both are false, the
        // footer space and button appear only under the last row; if either is true, they are
        // hidden on all rows. Both flags are also passed to the edit listener.
        boolean isPrimaryRefresh = context.getSharedPreferences("G9fe5b6tizrx", 0).getBoolean("bxepx53sder", false);
        boolean isSecondaryRefresh = context.getSharedPreferences("d724dufr3Z", 0).getBoolean("trybx53sder", false);
        if (!isPrimaryRefresh && !isSecondaryRefresh) {
            if (position == items.size() - 1) {
                footerSpace.setVisibility(View.VISIBLE);
                footerButton.setVisibility(View.VISIBLE);
            } else {
                footerSpace.setVisibility(View.GONE);
                footerButton.setVisibility(View.GONE);
            }
        } else {
            footerSpace.setVisibility(View.GONE);
            footerButton.setVisibility(View.GONE);
        }
        // Attached on every bind, even while the button is hidden.
        footerButton.setOnClickListener(new SettingsLinkListener(context, 0));
        History history = items.get(position);
        // An expanded row hides the one-line preview and shows hiddenNoteIcon. A collapsed row
        // shows the preview only when the note is not exactly empty. This step sets the preview's
        // final visibility, after the blank check above.
        if (items.get(position).getExpandable()) {
            notePreview.setVisibility(View.GONE);
            hiddenNoteIcon.setVisibility(View.VISIBLE);
        } else {
            if (note.equals("")) {
                notePreview.setVisibility(View.GONE);
            } else {
                notePreview.setVisibility(View.VISIBLE);
            }
            hiddenNoteIcon.setVisibility(View.GONE);
        }
        long historyId = history.getId();
        itemLayout.setOnClickListener(new HistoryClickListener(history, this, position));
        SharedPreferences sharedPreferences = context.getSharedPreferences("PREFERENCE", 0);
        // A stored id of 0 means no row is waiting to be highlighted.
        long editedId = sharedPreferences.getLong("savedEditedItemHistoryId", 0L);
        // Flash the row that was just edited, then forget it
        if (editedId != 0L && items.get(position).getId() == editedId) {
            // The saved id is cleared before animating, so the flash runs once even if the row is
            // bound again. The background fades from fadein to back_ground_list over 4000 ms after
            // a 200 ms delay.
            sharedPreferences.edit().putLong("savedEditedItemHistoryId", 0L).apply();
            ObjectAnimator animator = ObjectAnimator.ofObject(itemLayout, "backgroundColor", new ArgbEvaluator(),
                    Integer.valueOf(ContextCompat.getColor(context, R.color.fadein)),
                    Integer.valueOf(ContextCompat.getColor(context, R.color.back_ground_list)));
            animator.setDuration(4000L);
            animator.setStartDelay(200L);
            animator.start();
        }
        boolean checked = items.get(position).getCheckedOrNot();
        // With selection off, the model flag is cleared as well as the checkbox, so turning
        // selection back on starts with nothing checked.
        if (selectionMode == 0) {
            checkBox.setVisibility(View.GONE);
            checkBox.setChecked(false);
            history.setCheckedOrNot(false);
            Unit unit = Unit.INSTANCE;
        } else {
            checkBox.setVisibility(View.VISIBLE);
            ArrayList selected = HistoryAdapter.selectedIds;
            if (checked) {
                checkBox.setChecked(true);
                // historyId is boxed to Long for contains, so it matches the Long values added
                // here and an id is stored at most once.
                if (!selected.contains(historyId)) {
                    selected.add(Long.valueOf(historyId));
                }
                Unit unit = Unit.INSTANCE;
            } else {
                checkBox.setChecked(false);
                // Long.valueOf makes this remove(Object), which drops the id itself; a plain long
                // would have been narrowed to remove(int) by index.
                selected.remove(Long.valueOf(historyId));
            }
        }
        checkBox.setOnClickListener(new HistoryCheckListener(history, this, position));
        // Every row's long click goes to the same bulk-mode listener, which is given the context
        // and adapter but not a position.
        itemLayout.setOnLongClickListener(new BulkModeLongClickListener(context, this, 0));
        int removeDoneWhenClone = sharedPreferences.getInt("removeDoneWhenClone", 0);
        // Holds the row's remind id in a Ref shared by the edit and clone listeners.
        Ref.LongRef priorityRef = new Ref.LongRef();
        priorityRef.element = items.get(position).getRemindId();
        // The Ref holders are passed rather than their values, so the listener reads whatever they
        // hold when the button is pressed.
        binding.editButton.setOnClickListener(new EditHistoryClickListener(isPrimaryRefresh, isSecondaryRefresh, category, doneDate,
                doneDay, context, id, priorityRef, doneTime, title, note, this, position, originDate, titleColorId, noteColorId,
                sharedPreferences, itemView));
        // The clone listener gets today's date and the removeDoneWhenClone setting, which defaults
        // to 0 when unset.
        binding.cloneButton.setOnClickListener(new CloneReminderListener(today, id, priorityRef, removeDoneWhenClone, context,
                titleColorId, noteColorId));
        binding.deleteButton.setOnClickListener(new DeleteHistoryListener(context, title, id, this, position));
        binding.shareButton.setOnClickListener(new ShareClickListener(title, note, context, 0));
    }

    /**
     * Inflates cell2 through DataBindingUtil without attaching it to the parent, since
     * RecyclerView adds the row view itself.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        int i2 = ToggleBindingBase.DEFAULT_FLAGS;
        ToggleBindingBase toggleBindingBase = DataBindingUtil.inflate(from, R.layout.cell2, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(toggleBindingBase, "inflate(...)");
        return new HistoryHolder(toggleBindingBase);
    }
}
