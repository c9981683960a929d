/*
 * Dialog button handler shared by several screens: mode picks one of six actions, and payload and
 * host are cast to the types that action expects, an Integer for modes 0 and 1, an ImageView for
 * modes 2 to 4 and a file URI string otherwise. Modes 0 and 1 either close the screen or restart
 * at the main activity; modes 2 to 4 first detach the image view, then discard a draft and close,
 * or open the exact-alarm settings; the default schedules a restore job. A mode paired with the
 * wrong host or payload type throws ClassCastException.
 */
package app.settings;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;

import com.daltedex.reminderflex.activity.MainActivity;
import com.daltedex.reminderflex.receiver.RestoreLocalWork;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final Object payload;
    public final androidx.fragment.app.Fragment host;

    public ConfirmClickListener(Object obj, androidx.fragment.app.Fragment fragment, int i) {
        this.mode = i;
        this.payload = obj;
        this.host = fragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        int mode = this.mode;
        // Stays null unless the image view's parent is a ViewGroup, so the removal below is
        // skipped for a view with no parent.
        ViewGroup group = null;
        androidx.fragment.app.Fragment host = this.host;
        Object payload = this.payload;
        switch (mode) {
            case 0: {
                Integer num = (Integer) payload;
                androidx.fragment.app.Fragment fragment = (EditHistoryFragment) host;
                // A payload of exactly 0 only finishes the activity; null or any other value first
                // opens MainActivity and then finishes. For example, a payload of 2 starts
                // MainActivity and then finishes.
                if (num != null && num.intValue() == 0) {
                    Activity activity = fragment.getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                    return;
                }
                fragment.startActivity(new Intent(fragment.getActivity(), MainActivity.class));
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    activity.finish();
                }
                return;
            }
            case 1: {
                Integer num = (Integer) payload;
                SetHolidayFragment fragment = (SetHolidayFragment) host;
                if (num != null && num.intValue() == 0) {
                    // Draft preferences are cleared on both branches before finishing, so leaving
                    // by either button discards the holiday draft.
                    fragment.clearDraftPreferences();
                    Activity activity = fragment.getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                    return;
                }
                fragment.startActivity(new Intent(fragment.getActivity(), MainActivity.class));
                fragment.clearDraftPreferences();
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    // finishAffinity, not finish, so the activities below this one in the task
                    // that share its affinity are closed as well.
                    activity.finishAffinity();
                }
                return;
            }
            case 2: {
                View imageView = (ImageView) payload;
                SetHolidayFragment fragment = (SetHolidayFragment) host;
                ViewParent parent = imageView.getParent();
                if (parent instanceof ViewGroup) {
                    group = (ViewGroup) parent;
                }
                if (group != null) {
                    group.removeView(imageView);
                }
                fragment.clearDraftPreferences();
                fragment.requireActivity().finish();
                return;
            }
            case 3: {
                View imageView = (ImageView) payload;
                SetReminderFragment fragment = (SetReminderFragment) host;
                ViewParent parent = imageView.getParent();
                if (parent instanceof ViewGroup) {
                    group = (ViewGroup) parent;
                }
                if (group != null) {
                    group.removeView(imageView);
                }
                fragment.clearDraft();
                fragment.requireActivity().finish();
                return;
            }
            case 4: {
                View imageView = (ImageView) payload;
                RestoreFragment fragment = (RestoreFragment) host;
                ViewParent parent = imageView.getParent();
                if (parent instanceof ViewGroup) {
                    group = (ViewGroup) parent;
                }
                if (group != null) {
                    group.removeView(imageView);
                }
                Intent intent = new Intent("android.settings.REQUEST_SCHEDULE_EXACT_ALARM");
                // The exact-alarm settings screen is opened through the fragment's
                // restoreLauncher, so its result goes to whatever callback that launcher was
                // registered with.
                fragment.restoreLauncher.launch(intent);
                return;
            }
            default: {
                // Schedules a one-time restore work with the chosen file URI as input.
                String uriString = (String) payload;
                androidx.fragment.app.Fragment fragment = (RestoreFragment) host;
                androidx.work.OneTimeWorkRequest workRequest = new androidx.work.OneTimeWorkRequest.Builder(RestoreLocalWork.class)
                        .setInputData(new androidx.work.Data.Builder().putString("fUriStr", uriString).build()).build();
                // The application context keeps WorkManager from holding the activity;
                // requireActivity throws if the fragment is already detached.
                Context applicationContext = fragment.requireActivity().getApplicationContext();
                // Unique name with REPLACE: unfinished work queued under the same name is
                // cancelled and replaced, so only the latest restore request is kept.
                androidx.work.WorkManager.getInstance(applicationContext).enqueueUniqueWork("restorelocal", androidx.work.ExistingWorkPolicy.REPLACE, workRequest);
                return;
            }
        }
    }
}
