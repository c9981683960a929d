/*
 * On confirmation, computes a cutoff that lies daysAgo days before now and starts a coroutine that
 * deletes records older than it.
 */
package app.settings;

import android.content.DialogInterface;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

public final class PurgeOldRecordsListener implements DialogInterface.OnClickListener {
    public final long daysAgo;
    public final SettingDeleteAllFragment owner;

    public PurgeOldRecordsListener(long days, SettingDeleteAllFragment fragment) {
        this.daysAgo = days;
        this.owner = fragment;
    }

    @Override
    public final void onClick(DialogInterface d, int w) {
        // The cutoff is passed on as a yyyyMMddHHmmss number.
        String cutoff = LocalDateTime.now().minusDays(daysAgo)
                .format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss", Locale.US));
        // With 14 fixed-width digits, numeric order matches time order, so the cutoff can be
        // compared as a plain long. A daysAgo of 0 puts the cutoff at the current moment.
        long cutoffStamp = Long.parseLong(cutoff);
        SettingDeleteAllFragment fragment = owner;
        // The coroutine runs in the fragment's lifecycle scope, so it is cancelled if the fragment
        // is destroyed before the delete finishes.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new SettingDeleteAllFragment.DeleteRecordsTask(cutoffStamp, fragment, null));
    }
}
