/*
 * Dispatches clicks on MainActivity views to a branch chosen by the action code passed at
 * construction. Many branches set search filter 0, 1, 3, 5 or 6 through applySearch and
 * MainActivity.searchColor. Others reset scroll state and switch lists, start the reminder editor
 * for a new or bulk-cloned reminder, or show and hide view groups through activity.binding. The
 * rest build the overflow popup, whose item clicks go to the activity, or call openColorPicker.
 * Case 18 installs this class and ActionClickListener as listeners on other views. Codes outside 0
 * to 25 use the default branch.
 */
package app.callbacks;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Menu;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;

import com.daltedex.reminderflex.R;
import com.daltedex.reminderflex.activity.MainActivity;
import com.daltedex.reminderflex.activity.SetReminderActivity;
import com.daltedex.reminderflex.activity.SettingsActivity;

import app.reminder.ui.HistoryAdapter;
import app.reminder.ui.ReminderAdapter;
import app.settings.DoneFragment;
import app.ui.binding.MainScreenBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class MenuClickListener implements View.OnClickListener {
    /**
     * Picks the onClick branch; it is final, so each instance always runs the same branch.
     */
    public final int action;
    public final MainActivity activity;

    public MenuClickListener(MainActivity mainActivity, int i9) {
        this.action = i9;
        this.activity = mainActivity;
    }


    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                int color0 = MainActivity.pendingCount;
                // applySearch is called before searchColor changes, so during the call
                // MainActivity.searchColor still holds the old filter.
                this.activity.applySearch(6);
                MainActivity.searchColor = 6;
                break;
            case 1:
                int i1 = MainActivity.pendingCount;
                // Opens another app's store page over https directly, with no market-scheme
                // attempt first.
                Uri bp = Uri.parse("https://play.google.com/store/apps/details?id=" + "com.daltedex.photobp");
                this.activity.startActivity(new Intent("android.intent.action.VIEW", bp));
                break;
            case 2:
                int i2 = MainActivity.pendingCount;
                // Filter 1 is also set by case 13; filter 3 by cases 3 and 16; filter 5 by cases 4
                // and 17.
                this.activity.applySearch(1);
                MainActivity.searchColor = 1;
                break;
            case 3:
                int i3 = MainActivity.pendingCount;
                this.activity.applySearch(3);
                MainActivity.searchColor = 3;
                break;
            case 4:
                int i5 = MainActivity.pendingCount;
                this.activity.applySearch(5);
                MainActivity.searchColor = 5;
                break;
            case 5:
                MainScreenBinding binding5 = this.activity.binding;
                // binding is checked before each use. Before the activity assigns it,
                // UninitializedPropertyAccessException is thrown and the branch stops.
                if(binding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Hides the bottom bar and its divider, as case 9 does before it opens the editor.
                binding5.bottomLayout.setVisibility(View.GONE);
                MainScreenBinding binding6 = this.activity.binding;
                if(binding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding6.dividerThree.setVisibility(View.GONE);
                break;
            case 6:
                int i6 = MainActivity.pendingCount;
                this.activity.applySearch(0);
                MainActivity.searchColor = 0;
                break;
            case 7:
                int i7 = MainActivity.pendingCount;
                DoneFragment.Companion.getClass();
                // Both saved DoneFragment scroll positions are set to 0 before the switch, so the
                // done list keeps no earlier offset.
                DoneFragment.lastFirstVisiblePosition = 0;
                DoneFragment.savedScrollPosition = 0;
                MainScreenBinding binding = this.activity.binding;
                if(binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.dividerTwo.setVisibility(View.GONE);
                MainScreenBinding binding1 = this.activity.binding;
                if(binding1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding1.priorityText.setVisibility(View.GONE);
                // When listMode is already 1, the active list is only asked to scroll to its top,
                // by a broadcast limited to the app's package. Otherwise the active fragment is
                // shown first and then refreshed.
                if (this.activity.listMode == 1) {
                    Intent intent = new Intent("com.daltedex.reminderflex.action.scrollTopActive");
                    intent.setPackage("com.daltedex.reminderflex");
                    this.activity.sendBroadcast(intent);
                } else {
                    this.activity.showActiveFragment();
                    this.activity.refreshList();
                }
                break;

            case 8:
                // Bulk clone uses the selection of the list that is showing: listMode 1 reads
                // ReminderAdapter's sets and any other mode reads HistoryAdapter.selectedIds. An
                // empty selection only shows the select_first toast.
                if (this.activity.listMode == 1) {
                    if (!ReminderAdapter.selectedIds.isEmpty()) {
                        boolean haveRep = !ReminderAdapter.selectedRepeatIds.isEmpty();
                        // Sends editHist 3 and bulkClone 1, plus haveRep 1 when selectedRepeatIds
                        // is not empty and 0 otherwise.
                        Intent intent1 = new Intent(activity, SetReminderActivity.class).putExtra("editHist", 3).putExtra("bulkClone", 1).putExtra("haveRep", haveRep ? 1 : 0);
                        this.activity.startActivity(intent1);
                    } else {
                        Toast.makeText(this.activity, this.activity.getString(R.string.select_first), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (!HistoryAdapter.selectedIds.isEmpty()) {
                        // History selections carry no repeat flag; fromHistory 1 is sent instead.
                        Intent intent2 = new Intent(activity, SetReminderActivity.class).putExtra("editHist", 3).putExtra("bulkClone", 1).putExtra("fromHistory", 1);
                        this.activity.startActivity(intent2);
                    } else {
                        Toast.makeText(this.activity, this.activity.getString(R.string.select_first), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case 9:
                MainScreenBinding binding8 = this.activity.binding;
                if(binding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding8.bottomLayout.setVisibility(View.GONE);
                MainScreenBinding binding9 = this.activity.binding;
                if(binding9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding9.dividerThree.setVisibility(View.GONE);
                // The editor starts only after the bottom bar is hidden;
                // checkNotNullExpressionValue just confirms that putExtra returned an intent.
                final Intent i0 = new Intent((Context) this.activity, (Class<?>) SetReminderActivity.class).putExtra("fromMainActivity", 1);
                Intrinsics.checkNotNullExpressionValue(i0, "putExtra(...)");
                this.activity.startActivity(i0);
                break;
            case 10:
                // Hides the same two views as ActionClickListener cases 10, 12 and 13.
                MainScreenBinding binding11 = this.activity.binding;
                if(binding11 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding11.emptyText.setVisibility(View.GONE);
                MainScreenBinding binding12 = this.activity.binding;
                if(binding12 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding12.iconOne.setVisibility(View.GONE);
                break;
            case 11:
                // Hides the divider and priority text, the same pair that case 7 hides.
                MainScreenBinding binding13 = this.activity.binding;
                if(binding13 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding13.dividerTwo.setVisibility(View.GONE);

                MainScreenBinding binding14 = this.activity.binding;
                if(binding14 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding14.priorityText.setVisibility(View.GONE);
                break;
            case 12:
                int i12 = MainActivity.pendingCount;
                // Mode 0 is MODE_PRIVATE. A missing key reads as 0, which leaves the
                // delete-duplicates item out of the popup.
                int spes6 = this.activity.getSharedPreferences("updateItems", 0).getInt("showDeleteDuplicateMenu", 0);
                MainScreenBinding binding15 = this.activity.binding;
                if(binding15 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The popup is anchored to closeButton, held in a local named menuButton.
                ImageButton menuButton = binding15.closeButton;
                PopupMenu pm = new PopupMenu(this.activity, menuButton);
                Menu menu = pm.getMenu();
                // All items share group 0 and order 0, so they appear in the order they are added.
                // The activity tells them apart by ids 50, 30, 20, 10 and 40.
                menu.add(0, 50, 0, R.string.search);
                menu.add(0, 30, 0, R.string.add_note);
                menu.add(0, 20, 0, R.string.undo_delete);
                int titleRes;
                // Item 10's title reads select while HistoryAdapter.selectionMode is 0 and cancel
                // otherwise.
                if (HistoryAdapter.selectionMode==0) {
                    titleRes = R.string.select;
                } else {
                    titleRes = R.string.cancel;
                }

                menu.add(0, 10, 0, titleRes);
                if (spes6 != 0) {
                    menu.add(0, 40, 0, R.string.del_dupli);
                }
                // The activity is the popup's OnMenuItemClickListener, so item clicks are handled
                // there, not in this class.
                pm.setOnMenuItemClickListener(this.activity);
                pm.show();
                break;
            case 13:
                int i13 = MainActivity.pendingCount;
                this.activity.applySearch(1);
                MainActivity.searchColor = 1;
                break;
            case 14:
                // Cases 14 and 15 both hide the share image, sound text and more image, undoing
                // case 18.
                MainScreenBinding binding16 = this.activity.binding;
                if(binding16 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding16.shareImage.setVisibility(View.GONE);

                MainScreenBinding binding17 = this.activity.binding;
                if(binding17 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding17.soundText.setVisibility(View.GONE);
                MainScreenBinding binding18 = this.activity.binding;
                if(binding18 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding18.moreImage.setVisibility(View.GONE);
                break;
            case 15:
                MainScreenBinding binding19 = this.activity.binding;
                if(binding19 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding19.shareImage.setVisibility(View.GONE);
                MainScreenBinding binding20 = this.activity.binding;
                if(binding20 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding20.soundText.setVisibility(View.GONE);
                MainScreenBinding binding21 = this.activity.binding;
                if(binding21 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding21.moreImage.setVisibility(View.GONE);
                break;
            case 16:
                int i16 = MainActivity.pendingCount;
                this.activity.applySearch(3);
                MainActivity.searchColor = 3;
                break;
            case 17:
                int i17 = MainActivity.pendingCount;
                this.activity.applySearch(5);
                MainActivity.searchColor = 5;
                break;
            case 18:
                // Shows the three views and sets the sound text to tap_to_edit. Tapping the text
                // runs this class with action 14, and tapping the share image runs
                // ActionClickListener with action 14; both hide all three views again.
                MainScreenBinding binding22 = this.activity.binding;
                if(binding22 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding22.shareImage.setVisibility(View.VISIBLE);
                MainScreenBinding binding23 = this.activity.binding;
                if(binding23 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding23.soundText.setVisibility(View.VISIBLE);
                MainScreenBinding binding24 = this.activity.binding;
                if(binding24 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding24.moreImage.setVisibility(View.VISIBLE);
                MainScreenBinding binding25 = this.activity.binding;
                if(binding25 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding25.soundText.setText(R.string.tap_to_edit);

                MainScreenBinding binding26 = this.activity.binding;
                if(binding26 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding26.soundText.setOnClickListener(new MenuClickListener(this.activity, 14));

                MainScreenBinding binding27 = this.activity.binding;
                if(binding27 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding27.shareImage.setOnClickListener(new ActionClickListener(this.activity, 14));
                // A new IntRef starts at 0, so each call passes animatePulse a fresh counter.
                MainActivity.animatePulse(this.activity, new Ref.IntRef());
                break;

            case 19:
                // Each picker branch passes a fixed code: 19 gives 10, 20 gives 4, 21 gives 14, 22
                // gives 17, 24 gives 31, 25 gives 32 and the default gives 39.
                this.activity.openColorPicker(10);
                break;
            case 20:
                this.activity.openColorPicker(4);
                break;
            case 21:
                this.activity.openColorPicker(14);
                break;
            case 22:
                this.activity.openColorPicker(17);
                break;
            case 23:
                // The only settings branch here with two extras: goHowto 11 and lightup 5.
                final Intent i23 = new Intent((Context) this.activity, (Class<?>) SettingsActivity.class).putExtra("goHowto", 11).putExtra("lightup", 5);
                this.activity.startActivity(i23);
                break;
            case 24:
                this.activity.openColorPicker(31);
                break;
            case 25:
                this.activity.openColorPicker(32);
                break;
            default:
                // Every code outside 0 to 25, negative ones included, lands here.
                this.activity.openColorPicker(39);
        }
    }
}
