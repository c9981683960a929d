/*
 * Handles a dialog button press by switching on an action code fixed at construction and casting
 * the stored target to the type that code expects. The actions are: finishing the host activity,
 * checking overlay permission, opening the system application details screen, launching
 * deleteReminders on a background coroutine, writing a preference flag, removing a PreTitle entry
 * and reloading the list, starting MainActivity in place of the current activity, calling
 * openInstallHelp, or detaching an ImageView from its parent. The code and target must be created
 * as a matching pair, because a mismatched target throws ClassCastException when the button is
 * pressed.
 */
package app.settings;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.daltedex.reminderflex.activity.MainActivity;
import com.daltedex.reminderflex.activity.SetReminderActivity;
import com.daltedex.reminderflex.model.ObjectBox;
import com.daltedex.reminderflex.model.PreTitle;

public final class ActionDialogClickListener implements android.content.DialogInterface.OnClickListener {
    public final int action;
    public final Object target;

    /**
     * The target is held as Object so one class can serve every action, and its runtime type must
     * match the case that i selects.
     */
    public ActionDialogClickListener(Object selfInstance, int i) {
        this.action = i;
        this.target = selfInstance;
    }

    @Override
    public final void onClick(android.content.DialogInterface dialogInterface, int i) {
        // Codes 0 to 7 expect a fragment or a SharedPreferences target, and any other code treats
        // the target as an ImageView.
        switch (this.action) {
            case 0: {
                final SetBulkFragment fragment = (SetBulkFragment) this.target;
                // getActivity returns null once the fragment is detached, so finish is only called
                // while an activity is still attached.
                android.app.Activity activity = fragment.getActivity();
                if (activity != null) {
                    activity.finish();
                }
                return;
            }
            case 1: {
                final SetHolidayFragment fragment = (SetHolidayFragment) this.target;
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached when the button is pressed.
                fragment.permissionHelper.checkOverlayPermission(fragment.requireActivity(), new SetReminderActivity());
                return;
            }
            case 2: {
                final SettingBackupFragment fragment = (SettingBackupFragment) this.target;
                // The intent opens the system application details screen for the package named in
                // the "package" URI.
                android.content.Intent settingsIntent = new android.content.Intent(
                        "android.settings.APPLICATION_DETAILS_SETTINGS",
                        android.net.Uri.fromParts("package", "com.daltedex.reminderflex", null));
                // 0x10000000 is Intent.FLAG_ACTIVITY_NEW_TASK, so the settings screen starts in
                // its own task.
                settingsIntent.addFlags(0x10000000);
                fragment.startActivity(settingsIntent);
                return;
            }
            case 3: {
                final SettingDeleteAllFragment fragment =
                        (SettingDeleteAllFragment) this.target;
                // The delete runs on the IO dispatcher inside the fragment's lifecycle scope, so
                // it stays off the main thread and is cancelled when that lifecycle is destroyed.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment),
                        kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT,
                        (scope, continuation) -> fragment.deleteReminders(continuation));
                return;
            }
            case 4: {
                // In this case the target is the preferences object itself, and a null target
                // makes the button do nothing.
                final android.content.SharedPreferences sharedPreferences =
                        (android.content.SharedPreferences) this.target;
                if (sharedPreferences != null) {
                    android.content.SharedPreferences.Editor editorEdit = sharedPreferences.edit();
                    if (editorEdit != null) {
                        android.content.SharedPreferences.Editor editorPutInt =
                                editorEdit.putInt("removeDoneWhenClone", 1);
                        if (editorPutInt != null) {
                            editorPutInt.apply();
                        }
                    }
                }
                return;
            }
            case 5: {
                final SettingsPretitleFragment fragment =
                        (SettingsPretitleFragment) this.target;
                // Removal by id is skipped when offset is 0L, and the list is reloaded in both
                // cases so it shows the store's current contents.
                if (fragment.offset != 0L) {
                    ObjectBox.store.boxFor(PreTitle.class).remove(fragment.offset);
                }
                fragment.reloadList();
                return;
            }
            case 6: {
                final SettingTryproFragment fragment = (SettingTryproFragment) this.target;
                // MainActivity is started before the current activity finishes, so the user lands
                // on the main screen and not on the screen behind this one.
                fragment.startActivity(new android.content.Intent(fragment.requireContext(), MainActivity.class));
                android.app.Activity activity = fragment.getActivity();
                if (activity != null) {
                    activity.finish();
                }
                return;
            }
            case 7: {
                final TtsLanguageFragment fragment = (TtsLanguageFragment) this.target;
                fragment.openInstallHelp();
                return;
            }
            default: {
                // Every unmatched code lands here, so the target must be an ImageView; it is
                // removed only when its parent is a ViewGroup and is left in place otherwise.
                final android.widget.ImageView imageView = (android.widget.ImageView) this.target;
                int pendingCount = MainActivity.pendingCount;
                android.view.ViewParent parent = imageView.getParent();
                android.view.ViewGroup viewGroup;
                if (parent instanceof android.view.ViewGroup) {
                    viewGroup = (android.view.ViewGroup) parent;
                } else {
                    viewGroup = null;
                }
                if (viewGroup != null) {
                    viewGroup.removeView(imageView);
                }
                return;
            }
        }
    }

}
