/*
 * Handles the result of an asynchronous String task: on failure it shows a toast, and on success
 * it may save the token into the second preferences file and then passes the token with the stored
 * request details to postRecoverRequest. The two state strings are sentinels that tell whether a
 * value was already stored.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.jvm.internal.Intrinsics;

public final class SaveTokenListener implements OnCompleteListener<String> {
    public final SettingRecoverProFragment owner;
    public final String tidState;
    public final String tokenState;
    public final String fileName;
    public final int mode;
    public final long timestamp;
    public final boolean flag;

    public SaveTokenListener(SettingRecoverProFragment owner, String tidState, String tokenState, String fileName, int mode, long timestamp, boolean flag) {
        this.owner = owner;
        this.tidState = tidState;
        this.tokenState = tokenState;
        this.fileName = fileName;
        this.mode = mode;
        this.timestamp = timestamp;
        this.flag = flag;
    }

    @Override
    public final void onComplete(Task<String> task) {
        Intrinsics.checkNotNullParameter(task, "task");

        // A failed task ends here, so postRecoverRequest is never called with a missing token. The
        // toast is skipped when the fragment is detached.
        if (!task.isSuccessful()) {
            final String errorMessage = owner.logTag;
            task.getException();
            if (owner.getActivity() != null) {
                Toast.makeText(owner.getActivity(), "Failed. Please try again.", Toast.LENGTH_LONG).show();
            }
            return;
        }

        final String token = task.getResult();
        final String timeStampMessage = owner.logTag;

        // The token is stored under fireBTokenAsID only when the ID state is the "not exist"
        // sentinel.
        if (Intrinsics.areEqual(this.tidState, "fireBTID is not exist")) {
            // requireActivity throws IllegalStateException if the fragment has been detached by
            // the time the task completes.
            SharedPreferences preferences = owner.requireActivity().getSharedPreferences("G9fe5b6tizrx", Context.MODE_PRIVATE);
            Intrinsics.checkNotNullExpressionValue(preferences, "getSharedPreferences(...)");
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("fireBTokenAsID", token);
            editor.apply();
        }

        final String currentToken = this.tokenState;
        if (Intrinsics.areEqual(currentToken, "fireBToken is not exist")) {
            SharedPreferences preferences2 = owner.requireActivity().getSharedPreferences("G9fe5b6tizrx", Context.MODE_PRIVATE);
            Intrinsics.checkNotNullExpressionValue(preferences2, "getSharedPreferences(...)");
            SharedPreferences.Editor editor2 = preferences2.edit();
            editor2.putString("fireBToken", currentToken);
            editor2.apply();
        }

        // A null token or tokenState throws NullPointerException here, before the request is made.
        Intrinsics.checkNotNull(token);
        Intrinsics.checkNotNull(currentToken);
        owner.postRecoverRequest(token, currentToken, this.fileName, this.mode, this.timestamp, this.flag);
    }
}
