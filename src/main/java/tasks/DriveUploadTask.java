/*
 * Uploads the local store file to Google Drive as one suspend body. The folder lookup walks every
 * page of results before deciding whether to create the folder. A Drive error does not fail the
 * coroutine: the outcome is only posted to the main looper.
 */
package tasks;

import android.os.Handler;
import android.os.Looper;

import app.background.ActionRunnable;
import app.background.ActionTask;

import com.daltedex.reminderflex.receiver.BackupGdriveWork;
import com.google.api.client.http.FileContent;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.FileList;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Collections;
import java.util.Locale;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

/**
 * The automatic Drive backup's upload, run by BackupGdriveWork with its driveService: the store's
 * data file goes into the ReminderFLEX_Backup folder (created when missing), like the backup
 * screen's MakeMdbFileCoroutine. The outcome is posted to the main thread.
 */
public final class DriveUploadTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BackupGdriveWork work;

    public DriveUploadTask(BackupGdriveWork work, Continuation<? super DriveUploadTask> continuation) {
        // Arity 2 matches Function2: a scope and a continuation.
        super(2, (Continuation) continuation);
        this.work = work;
    }

    @Override
    public final Continuation<Unit> create(Object coroutineScope, Continuation<?> continuation) {
        // Each start gets a fresh instance, since the suspend state lives in the object.
        return (Continuation) new DriveUploadTask(this.work, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((DriveUploadTask) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result handed in is rethrown before any Drive call.
        ResultKt.throwOnFailure(result);
        Handler handler = new Handler(Looper.getMainLooper());
        try {
            Drive drive = work.driveService;
            // A null driveService throws here and lands in the catch, which posts the failure task
            // as for any Drive error.
            Intrinsics.checkNotNull(drive);
            String pageToken = null;
            String folderId = null;
            do {
                FileList fileList = drive.files().list().setQ("mimeType='application/vnd.google-apps.folder' and name='ReminderFLEX_Backup' and trashed = false").setSpaces("drive").setFields("nextPageToken, files(id, name)").setPageToken(pageToken).execute();
                for (File it : fileList.getFiles()) {
                    // If several folders match, the last one listed wins, because folderId is
                    // overwritten for each.
                    folderId = it.getId();
                }
                pageToken = fileList.getNextPageToken();
            } while (pageToken != null);
            if (folderId == null) {
                File folder = new File();
                folder.setName("ReminderFLEX_Backup");
                folder.setMimeType("application/vnd.google-apps.folder");
                folderId = drive.files().create(folder).setFields("id").execute().getId();
            }
            File backup = new File();
            // Locale.US keeps the digits ASCII whatever the device locale; the name is precise
            // only to the minute.
            backup.setName(LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy_MM_dd_HHmm", Locale.US)) + ".mdb");
            backup.setParents(Collections.singletonList(folderId));
            // The upload reads the store's data file directly from this fixed path under the app's
            // files directory.
            java.io.File dataFile = new java.io.File(work.getApplicationContext().getFilesDir(), "objectbox/objectbox/data.mdb");
            drive.files().create(backup, new FileContent("application/octet-stream", dataFile)).setFields("id, parents").execute();
            // ActionRunnable(work, 17) is posted on success and ActionTask(work, 20) on failure;
            // both run on the main thread through handler.
            handler.post(new ActionRunnable(work, 17));
        } catch (Exception e) {
            handler.post(new ActionTask(work, 20));
        }
        return Unit.INSTANCE;
    }
}
