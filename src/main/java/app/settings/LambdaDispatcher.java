/*
 * Routes one Function1 call to a screen-specific body. target holds the screen or collection the
 * body acts on, and obj carries an argument whose type depends on caseId. Most cases are
 * back-press handlers that receive an OnBackPressedCallback and call the target fragment's own
 * leave or go-back method. The others refill the history list, set a title, build a Drive client
 * and start a backup coroutine, test a string against a filter, or render a collection element.
 * Action cases return Unit.INSTANCE, case 14 returns a Boolean and the default returns a String.
 */
package app.settings;

import android.view.View;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import kotlin.text.StringsKt;
import androidx.activity.OnBackPressedCallback;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.services.drive.Drive;

import app.reminder.ui.HistoryAdapter;
import kotlin.Unit;
import kotlin.collections.AbstractCollection;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

// One Function1 shared by several screens; caseId selects which body runs.
public final class LambdaDispatcher implements Function1 {
    /**
     * Chooses the branch in invoke. The caller must pair it with a target of the matching type,
     * because each case casts target without a check and a mismatch throws ClassCastException.
     */
    public final int caseId;
    /**
     * The object the chosen body acts on: a fragment for cases 0 to 20, an AbstractCollection for
     * the default case.
     */
    public final Object target;

    public LambdaDispatcher(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0: {
                AlarmVolumeFragment alarmVolumeFragment = (AlarmVolumeFragment) this.target;
                OnBackPressedCallback callback = (OnBackPressedCallback) obj;
                // This only rejects a null callback. The callback is otherwise unused, so these
                // back-press bodies act purely through the fragment.
                Intrinsics.checkNotNullParameter(callback, "$this$addCallback");
                alarmVolumeFragment.dismissAlarmVolume();
                return Unit.INSTANCE;
            }
            case 1: {
                DoneFragment doneFragment = (DoneFragment) this.target;
                // obj is the observed list of history entries; the cast does not check element
                // types.
                List list = (List) obj;
                HistoryAdapter adapter = doneFragment.adapter;
                // If the list arrives before adapter is assigned, this throws
                // UninitializedPropertyAccessException naming adapter, not a NullPointerException.
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                Intrinsics.checkNotNull(list);
                ArrayList items = adapter.items;
                // Clearing and then adding replaces the contents in place, so the adapter keeps
                // the same backing list; an empty incoming list leaves it empty.
                items.clear();
                items.addAll((Collection) list);
                // Every row is redrawn because the replacement carries no per-item change
                // information.
                adapter.notifyDataSetChanged();
                return Unit.INSTANCE;
            }
            case 2: {
                EditHistoryFragment editHistoryFragment = (EditHistoryFragment) this.target;
                OnBackPressedCallback callback = (OnBackPressedCallback) obj;
                Intrinsics.checkNotNullParameter(callback, "$this$addCallback");
                editHistoryFragment.confirmLeave();
                return Unit.INSTANCE;
            }
            case 3: {
                SetBulkFragment setBulkFragment = (SetBulkFragment) this.target;
                OnBackPressedCallback callback = (OnBackPressedCallback) obj;
                Intrinsics.checkNotNullParameter(callback, "$this$addCallback");
                setBulkFragment.showLeaveConfirm();
                return Unit.INSTANCE;
            }
            case 4: {
                SetHolidayFragment setHolidayFragment = (SetHolidayFragment) this.target;
                String title = (String) obj;
                Intrinsics.checkNotNullParameter(title, "pTitle");
                // Applying a title also hides button6 and clears hintPending, so the hint stays
                // hidden once a title is set.
                setHolidayFragment.getBinding().titleText.setText(title);
                setHolidayFragment.getBinding().button6.setVisibility(View.GONE);
                setHolidayFragment.hintPending = 0;
                return Unit.INSTANCE;
            }
            case 5: {
                AlarmDurationFragment alarmDurationFragment = (AlarmDurationFragment) this.target;
                OnBackPressedCallback callback = (OnBackPressedCallback) obj;
                Intrinsics.checkNotNullParameter(callback, "$this$addCallback");
                alarmDurationFragment.goBack();
                return Unit.INSTANCE;
            }
            case 6: {
                AlertTypeSettingFragment alertTypeSettingFragment = (AlertTypeSettingFragment) this.target;
                OnBackPressedCallback callback = (OnBackPressedCallback) obj;
                Intrinsics.checkNotNullParameter(callback, "$this$addCallback");
                alertTypeSettingFragment.navigateBack();
                return Unit.INSTANCE;
            }
            case 7: {
                SettingBackupFragment settingBackupFragment = (SettingBackupFragment) this.target;
                GoogleSignInAccount account = (GoogleSignInAccount) obj;
                // The credential is limited to the drive.file scope and is bound to the signed-in
                // account before the Drive client is built with it.
                GoogleAccountCredential credential = GoogleAccountCredential.usingOAuth2(settingBackupFragment.getActivity(),
                        (Collection) Collections.singleton("https://www.googleapis.com/auth/drive.file"));
                credential.setSelectedAccount(account.getAccount());
                // driveService is assigned before the launch below, so it is already set when the
                // coroutine, which is handed the fragment, begins.
                settingBackupFragment.driveService = new Drive.Builder(AndroidHttp.newCompatibleTransport(), new GsonFactory(), credential)
                        .setApplicationName("Drive API").build();
                // Start the Drive task in a new coroutine scope.
                CompletableJob job = JobKt.Job(null);
                // The work runs on Dispatchers.IO. The new Job is the scope's only parent, and
                // CoroutineStart.DEFAULT schedules the coroutine at once while invoke returns.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(job.plus(Dispatchers.getIO())), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MakeMdbFileCoroutine(settingBackupFragment, null));
                return Unit.INSTANCE;
            }
            case 8: {
                // "PermissionFragment" here is the backup screen, as in its other listeners.
                SettingBackupFragment permissionFragment = (SettingBackupFragment) this.target;
                OnBackPressedCallback callback = (OnBackPressedCallback) obj;
                Intrinsics.checkNotNullParameter(callback, "$this$addCallback");
                permissionFragment.navigateBack();
                return Unit.INSTANCE;
            }
            case 9: {
                SettingContactFragment settingContactFragment = (SettingContactFragment) this.target;
                // Same back-press pattern as the other cases, with the cast and the null check on
                // one line.
                Intrinsics.checkNotNullParameter((OnBackPressedCallback) obj, "$this$addCallback");
                settingContactFragment.goBack();
                return Unit.INSTANCE;
            }
            case 10: {
                SettingDateformatFragment settingDateformatFragment = (SettingDateformatFragment) this.target;
                OnBackPressedCallback callback = (OnBackPressedCallback) obj;
                Intrinsics.checkNotNullParameter(callback, "$this$addCallback");
                settingDateformatFragment.navigateBack();
                return Unit.INSTANCE;
            }
            case 11: {
                SettingDeleteAllFragment settingDeleteAllFragment = (SettingDeleteAllFragment) this.target;
                OnBackPressedCallback callback = (OnBackPressedCallback) obj;
                Intrinsics.checkNotNullParameter(callback, "$this$addCallback");
                settingDeleteAllFragment.goBack();
                return Unit.INSTANCE;
            }
            case 12: {
                SettingOnetapSnoozeFragment settingOnetapSnoozeFragment = (SettingOnetapSnoozeFragment) this.target;
                OnBackPressedCallback callback = (OnBackPressedCallback) obj;
                Intrinsics.checkNotNullParameter(callback, "$this$addCallback");
                settingOnetapSnoozeFragment.goBack();
                return Unit.INSTANCE;
            }
            case 13: {
                SettingsPretitleFragment settingsPretitleFragment = (SettingsPretitleFragment) this.target;
                OnBackPressedCallback callback = (OnBackPressedCallback) obj;
                Intrinsics.checkNotNullParameter(callback, "$this$addCallback");
                settingsPretitleFragment.navigateBack();
                return Unit.INSTANCE;
            }
            case 14: {
                SettingPubholiRemFragment settingPubholiRemFragment = (SettingPubholiRemFragment) this.target;
                String text = (String) obj;
                // A null element throws here instead of counting as a non-match.
                Intrinsics.checkNotNull(text);
                // Acts as a filter predicate and compares case-sensitively because ignoreCase is
                // false: for example "New Year" with filterText "Year" gives true, but with "year"
                // gives false.
                return StringsKt.contains(text, settingPubholiRemFragment.filterText, false);
            }
            case 15: {
                SettingRecoverProFragment settingRecoverProFragment = (SettingRecoverProFragment) this.target;
                OnBackPressedCallback callback = (OnBackPressedCallback) obj;
                Intrinsics.checkNotNullParameter(callback, "$this$addCallback");
                settingRecoverProFragment.closeFragment();
                return Unit.INSTANCE;
            }
            case 16: {
                RepairFragment repairFragment = (RepairFragment) this.target;
                OnBackPressedCallback callback = (OnBackPressedCallback) obj;
                Intrinsics.checkNotNullParameter(callback, "$this$addCallback");
                repairFragment.goBack();
                return Unit.INSTANCE;
            }
            case 17: {
                SettingRepeat2Fragment settingRepeat2Fragment = (SettingRepeat2Fragment) this.target;
                OnBackPressedCallback callback = (OnBackPressedCallback) obj;
                Intrinsics.checkNotNullParameter(callback, "$this$addCallback");
                settingRepeat2Fragment.safePopBackStack();
                return Unit.INSTANCE;
            }
            case 18: {
                SetTimeFragment setTimeFragment = (SetTimeFragment) this.target;
                OnBackPressedCallback callback = (OnBackPressedCallback) obj;
                Intrinsics.checkNotNullParameter(callback, "$this$addCallback");
                setTimeFragment.dismissSettings();
                return Unit.INSTANCE;
            }
            case 19: {
                SettingTitlememoFragment settingTitlememoFragment = (SettingTitlememoFragment) this.target;
                OnBackPressedCallback callback = (OnBackPressedCallback) obj;
                Intrinsics.checkNotNullParameter(callback, "$this$addCallback");
                settingTitlememoFragment.confirmLeave();
                return Unit.INSTANCE;
            }
            case 20: {
                SettingVolumeFragment settingVolumeFragment = (SettingVolumeFragment) this.target;
                OnBackPressedCallback callback = (OnBackPressedCallback) obj;
                Intrinsics.checkNotNullParameter(callback, "$this$addCallback");
                settingVolumeFragment.closeFragment();
                return Unit.INSTANCE;
            }
            default:
                AbstractCollection collection = (AbstractCollection) this.target;
                // Renders one element for the collection's text form. An element that is the
                // collection itself prints as "(this Collection)" instead of calling its own
                // toString, which would recurse without end. A null element prints as "null".
                return obj == collection ? "(this Collection)" : String.valueOf(obj);
        }
    }
}
