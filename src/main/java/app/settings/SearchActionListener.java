/*
 * Editor-action handler shared by several inputs. Modes 0 to 4 cast host to a settings fragment
 * and context to an InputMethodManager; on action id 6 they drop focus from that fragment's number
 * field and hide the keyboard. The default mode instead treats host as SharedPreferences and
 * context as MainActivity, and runs a search over the reminder or history list through static
 * MainActivity state, gated by a trial counter stored under trialSearch. A mode given the wrong
 * host or context type throws ClassCastException on the first editor action.
 */
package app.settings;

import androidx.lifecycle.LifecycleOwnerKt;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import app.reminder.ui.HistoryAdapter;
import app.reminder.ui.ReminderAdapter;
import com.daltedex.reminderflex.activity.MainActivity;
import com.daltedex.reminderflex.model.ObjectBox;
import com.daltedex.reminderflex.model.ReminderHelper;
import com.daltedex.reminderflex.activity.TrialPremiumWorkSchedulerKt;

import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class SearchActionListener implements TextView.OnEditorActionListener {
    public final int mode;
    public final Object host;
    public final Object context;

    public SearchActionListener(int mode, Object host, Object context) {
        this.mode = mode;
        this.host = host;
        this.context = context;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        switch (this.mode) {
            case 0: {
                RepeatFragment host = (RepeatFragment) this.host;
                InputMethodManager imm = (InputMethodManager) this.context;
                // Any other action id is ignored. Even on id 6 the method returns false, so the
                // editor's default handling of the action still runs after the field loses focus.
                if (actionId != 6) return false;
                host.getBinding().customIntervalInput.clearFocus();
                imm.hideSoftInputFromWindow(host.getBinding().customIntervalInput.getWindowToken(), 0);
                return false;
            }

            case 1: {
                RepeatFragment2 host = (RepeatFragment2) this.host;
                InputMethodManager imm = (InputMethodManager) this.context;
                if (actionId != 6) return false;
                host.getBinding().inputNum.clearFocus();
                imm.hideSoftInputFromWindow(host.getBinding().inputNum.getWindowToken(), 0);
                return false;
            }

            case 2: {
                SettingRepeat2Fragment host = (SettingRepeat2Fragment) this.host;
                InputMethodManager imm = (InputMethodManager) this.context;
                if (actionId != 6) return false;
                host.getBinding().inputField.clearFocus();
                imm.hideSoftInputFromWindow(host.getBinding().inputField.getWindowToken(), 0);
                return false;
            }

            case 3: {
                SetTimeFragment host = (SetTimeFragment) this.host;
                InputMethodManager imm = (InputMethodManager) this.context;
                if (actionId != 6) return false;
                host.getBinding19().setTimeEdit.clearFocus();
                imm.hideSoftInputFromWindow(host.getBinding19().setTimeEdit.getWindowToken(), 0);
                return false;
            }

            case 4: {
                SettingSnoozeFragment host = (SettingSnoozeFragment) this.host;
                InputMethodManager imm = (InputMethodManager) this.context;
                if (actionId != 6) return false;
                host.getBinding().inputMinField.clearFocus();
                imm.hideSoftInputFromWindow(host.getBinding().inputMinField.getWindowToken(), 0);
                return false;
            }

            default: {
                SharedPreferences sharedPrefs = (SharedPreferences) this.host;
                MainActivity main = (MainActivity) this.context;
                int i = MainActivity.pendingCount;
                // A missing key reads as 0, so a fresh install starts with its trial search
                // unused.
                Integer trialSearch = sharedPrefs.getInt("trialSearch", 0);

                // Non-premium users get two free searches before the premium dialog is shown.
                if (main.isPremium || trialSearch.intValue() == 0 || trialSearch.intValue() == 1) {
                    if (actionId != 6) return false;

                    // The field text is copied into static MainActivity state, and that static
                    // copy is what the query below receives.
                    MainActivity.searchText = main.binding.searchField.getText().toString();
                    MainActivity.pendingSearchMode = 1;

                    if (main.binding.cardView.getVisibility() == 0) {
                        main.binding.cardView.setVisibility(8);
                    }

                    // A listMode of 1 searches reminders and sends the search-active broadcast;
                    // any other value searches history and sends the search-done broadcast. Each
                    // path first resets its adapter's static selection mode to 0.
                    if (main.listMode == 1) {
                        ReminderAdapter.selectMode = 0;
                        main.refreshList();
                        ObjectBox.INSTANCE.getClass();
                        ObjectBox.searchReminds(main, MainActivity.searchColor, MainActivity.searchText);
                        Intent broadcast = new Intent("com.daltedex.reminderflex.action.searchActive");
                        // setPackage limits delivery of the broadcast to receivers in the app's
                        // own package.
                        broadcast.setPackage("com.daltedex.reminderflex");
                        main.sendBroadcast(broadcast);
                    } else {
                        HistoryAdapter.selectionMode = 0;
                        main.updateHistoryView();
                        ObjectBox.INSTANCE.getClass();
                        ObjectBox.refreshHistoryQuery(main, MainActivity.searchColor, MainActivity.searchText);
                        Intent broadcast = new Intent("com.daltedex.reminderflex.action.searchDone");
                        broadcast.setPackage("com.daltedex.reminderflex");
                        main.sendBroadcast(broadcast);
                    }

                    // Only a counter of 0 schedules the trial premium work, on the IO dispatcher
                    // in the activity's lifecycle scope, and then stores 1. For example, 0 leads
                    // to a search, the scheduled work and a stored 1; after that, 1 leads to a
                    // search only, and the counter stays at 1.
                    if (trialSearch.intValue() == 0) {
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(main), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, cont) -> { TrialPremiumWorkSchedulerKt.trialPremiumWorkScheduler(main); return Unit.INSTANCE; });
                        sharedPrefs.edit().putInt("trialSearch", 1).apply();
                    }

                    // Returning true consumes the action, unlike the focus-clearing modes.
                    return true;
                } else {
                    // Non-premium users whose counter is neither 0 nor 1 get the premium dialog on
                    // action id 6, and no search runs.
                    if (actionId != 6) return false;

                    ReminderHelper.showPremiumDialog(main, 0);
                    return false;
                }
            }
        }
    }
}
