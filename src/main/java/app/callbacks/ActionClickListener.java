/*
 * Dispatches clicks on MainActivity views to one fixed branch, chosen by the action code passed at
 * construction. Codes 0 to 5, 15 and 17 set the list's search colour filter through applySearch
 * and the static MainActivity.searchColor. Other codes open the settings, billing or reminder
 * editor screens, hide groups of views through activity.binding, show a confirm dialog or call
 * openColorPicker with a code. Several branches read and write static state shared with the
 * adapters (selection sets and select modes), and they read the activity's listMode field. Any
 * code outside 0 to 24 falls to the default branch.
 */
package app.callbacks;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.daltedex.reminderflex.R;
import com.daltedex.reminderflex.activity.BillingActivity;
import com.daltedex.reminderflex.activity.MainActivity;
import com.daltedex.reminderflex.activity.SetReminderActivity;
import com.daltedex.reminderflex.activity.SettingsActivity;

import app.reminder.ui.HistoryAdapter;
import app.reminder.ui.ReminderAdapter;
import app.ui.binding.MainScreenBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Picks the onClick branch; it is final, so each instance always runs the same branch.
     */
    public final int action;
    /**
     * The activity whose fields, views and methods every branch acts on.
     */
    public final MainActivity activity;

    public ActionClickListener(MainActivity activity, int i9) {
        this.action=i9;
        this.activity=activity;
    }


    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                int i0 = MainActivity.pendingCount;
                // applySearch runs before searchColor is stored, so during that call
                // MainActivity.searchColor still holds the previous filter; every filter branch
                // keeps this order. Cases 0 and 5 both select filter 7.
                this.activity.applySearch(7);
                MainActivity.searchColor = 7;
                break;
            case 1:
                int i1 = MainActivity.pendingCount;
                this.activity.applySearch(0);
                MainActivity.searchColor = 0;
                break;
            case 2:
                int i2 = MainActivity.pendingCount;
                // Selects the same filter 2 as case 15.
                this.activity.applySearch(2);
                MainActivity.searchColor = 2;
                break;
            case 3:
                int i3 = MainActivity.pendingCount;
                // Selects the same filter 4 as case 17.
                this.activity.applySearch(4);
                MainActivity.searchColor = 4;
                break;
            case 4:
                int i4 = MainActivity.pendingCount;
                this.activity.applySearch(6);
                MainActivity.searchColor = 6;
                break;
            case 5:
                int i5 = MainActivity.pendingCount;
                this.activity.applySearch(7);
                MainActivity.searchColor = 7;
                break;
            case 6:
                int i6 = MainActivity.pendingCount;
                // Batch edit needs at least one selected active reminder; with an empty selection
                // only the select_first toast is shown and no screen starts.
                if (!ReminderAdapter.selectedIds.isEmpty()) {
                    // haveRep becomes 1 when any selected reminder is also in selectedRepeatIds
                    // and 0 otherwise; editHist 3 is sent as in MenuClickListener's bulk clone,
                    // which adds bulkClone 1.
                    boolean haveRep = !ReminderAdapter.selectedRepeatIds.isEmpty();
                    Intent setIntent = new Intent(activity, SetReminderActivity.class).putExtra("editHist", 3).putExtra("haveRep", haveRep ? 1 : 0);
                    this.activity.startActivity(setIntent);
                } else {
                    Toast.makeText(this.activity, this.activity.getString(R.string.select_first), Toast.LENGTH_SHORT).show();
                }
                break;
            case 7:
                // Leaves selection mode for the list that is showing. With listMode 1,
                // ReminderAdapter.selectMode is cleared before the list is refreshed and shown, so
                // the redraw sees mode 0. Any other mode does the same with the history adapter.
                if (this.activity.listMode == 1) {
                    ReminderAdapter.selectMode = 0;
                    this.activity.refreshList();
                    this.activity.showActiveFragment();
                } else {
                    HistoryAdapter.selectionMode = 0;
                    this.activity.updateHistoryView();
                    this.activity.showHistoryFragment();
                }
                break;
            case 8:
                int i8 = MainActivity.pendingCount;
                this.activity.toggleSearch();
                break;
            case 9:
                // When listMode is already 0, the shown list is only asked by broadcast to scroll
                // to its top. From any other mode the history fragment is shown first and then
                // refreshed.
                if (this.activity.listMode == 0) {
                    Intent intent = new Intent("com.daltedex.reminderflex.action.scrollTopDone");
                    // setPackage limits delivery to receivers inside this app's package.
                    intent.setPackage("com.daltedex.reminderflex");
                    this.activity.sendBroadcast(intent);
                } else {
                    this.activity.showHistoryFragment();
                    this.activity.updateHistoryView();
                }
                break;
            case 10:
                int i10 = MainActivity.pendingCount;
                // startActivity returns at once, so the two views below are hidden in this
                // activity while settings opens, not after it closes.
                Intent intent2 = new Intent((Context) this.activity, (Class<?>) SettingsActivity.class);
                this.activity.startActivity(intent2);
                MainScreenBinding binding10 = this.activity.binding;
                // binding is read and checked again before each use. If the activity has not
                // assigned it yet, Intrinsics throws UninitializedPropertyAccessException naming
                // "binding" and the branch stops there.
                if (binding10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    binding10.emptyText.setVisibility(View.GONE);

                    MainScreenBinding binding = this.activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } else {
                        binding.iconOne.setVisibility(View.GONE);
                        break;
                    }
                }
            case 11:
                MainScreenBinding binding12 = this.activity.binding;
                if (binding12 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    // The confirm dialog's positive button runs MainDialogClickListener with
                    // action 2. That starts the startup coroutine and shows the cheer message.
                    binding12.menuButton.setEnabled(false);
                    // The negative button does nothing beyond closing the dialog (NoOpDialogClickListener case 9
                    // is an empty lambda), which a null listener does as well.
                    new androidx.appcompat.app.AlertDialog.Builder((Context) this.activity).setTitle(R.string.mark_all).setPositiveButton(R.string.done_all, new MainDialogClickListener(this.activity, 2)).setNegativeButton(R.string.cancel, null).show();
                    // show() does not wait for a choice, so menuButton is enabled again while the
                    // dialog is still open; it stays disabled only while the dialog is built.
                    MainScreenBinding binding5 = this.activity.binding;
                    if (binding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } else {
                        binding5.menuButton.setEnabled(true);
                        break;
                    }
                }
            case 12:
                // Makes the same view changes as the end of cases 10 and 13, without starting
                // another screen.
                MainScreenBinding binding3 = this.activity.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    binding3.emptyText.setVisibility(View.GONE);
                    MainScreenBinding binding4 = this.activity.binding;
                    if (binding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } else {
                        binding4.iconOne.setVisibility(View.GONE);
                        break;
                    }
                }

            case 13:
                int i13 = MainActivity.pendingCount;
                // Opens the billing screen, then hides the same two views as case 10.
                this.activity.startActivity(new Intent((Context) this.activity, (Class<?>) BillingActivity.class));
                MainScreenBinding binding6 = this.activity.binding;
                if (binding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    binding6.emptyText.setVisibility(View.GONE);

                    MainScreenBinding binding1 = this.activity.binding;
                    if (binding1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } else {
                        binding1.iconOne.setVisibility(View.GONE);
                        break;
                    }
                }
            case 14:
                // Hides the three views that MenuClickListener case 18 shows. That case puts this
                // listener, with action 14, on shareImage, so tapping the share image closes the
                // group again.
                MainScreenBinding binding7 = this.activity.binding;
                if (binding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding7.shareImage.setVisibility(View.GONE);
                MainScreenBinding binding8 = this.activity.binding;
                if (binding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding8.soundText.setVisibility(View.GONE);
                MainScreenBinding binding9 = this.activity.binding;
                if (binding9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding9.moreImage.setVisibility(View.GONE);
                break;
            case 15:
                int i15 = MainActivity.pendingCount;
                this.activity.applySearch(2);
                MainActivity.searchColor = 2;
                break;

            case 16:
                // Makes the same changes as case 14.
                MainScreenBinding binding17 = this.activity.binding;
                if (binding17 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding17.shareImage.setVisibility(View.GONE);

                MainScreenBinding binding18 = this.activity.binding;
                if (binding18 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    binding18.soundText.setVisibility(View.GONE);

                    MainScreenBinding binding19 = this.activity.binding;
                    if (binding19 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } else {
                        binding19.moreImage.setVisibility(View.GONE);
                        break;
                    }
                }
            case 17:
                int i17 = MainActivity.pendingCount;
                this.activity.applySearch(4);
                MainActivity.searchColor = 4;
                break;
            case 18:
                // Each picker branch passes a fixed code: 18 gives 12, 19 gives 15, 20 gives 16,
                // 22 gives 26, 23 gives 28 and the default gives 41.
                this.activity.openColorPicker(12);
                break;
            case 19:
                this.activity.openColorPicker(15);
                break;
            case 20:
                this.activity.openColorPicker(16);
                break;
            case 21:
                // Opens settings with goHowto 2; case 24 differs only by sending 13.
                final Intent i21 = new Intent((Context) this.activity, (Class<?>) SettingsActivity.class).putExtra("goHowto", 2);
                this.activity.startActivity(i21);
                break;
            case 22:
                this.activity.openColorPicker(26);
                break;
            case 23:
                this.activity.openColorPicker(28);
                break;
            case 24:
                final Intent i24 = new Intent((Context) this.activity, (Class<?>) SettingsActivity.class).putExtra("goHowto", 13);
                this.activity.startActivity(i24);
                break;
            default:
                // Every action outside 0 to 24, negative ones included, lands here.
                this.activity.openColorPicker(41);
        }
    }
}
