/*
 * Backs up the local ObjectBox database file to Google Drive in a coroutine body that has no
 * suspension points, so it runs to completion in one call. It pages through Drive folder search
 * results to find the backup folder, creates the folder when none is found, then uploads data.mdb
 * under a timestamped name into it. The result is reported on the main thread, with ActionTask 13
 * for success and ActionRunnable 14 for any exception. Nothing is posted once the fragment is
 * detached. The Drive calls use execute(), which blocks the calling thread.
 */
package app.settings;

import android.os.Handler;
import android.os.Looper;

import com.google.api.client.http.FileContent;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.FileList;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Collections;
import java.util.Locale;

import app.background.ActionRunnable;
import app.background.ActionTask;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.daltedex.reminderflex.SettingBackupFragment$makeMDBfile$1", f = "SettingBackupFragment.kt", l = {}, m = "invokeSuspend")
public final class MakeMdbFileCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SettingBackupFragment owner;

    public MakeMdbFileCoroutine(SettingBackupFragment owner, Continuation<? super MakeMdbFileCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation<Unit> create(Object coroutineScope, Continuation<?> continuation) {
        // Builds a fresh instance for each start so that no state is shared between runs.
        return (Continuation) new MakeMdbFileCoroutine(this.owner, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((MakeMdbFileCoroutine) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object continuation) {
        SettingBackupFragment settingBackupFragment = this.owner;
        // Rethrows if the value passed in is a failure result, before any Drive work starts.
        ResultKt.throwOnFailure(continuation);
        try {
            String str = null;
            String str2 = null;
            // Look up the backup folder; the last matching id wins
            do {
                Drive drive = settingBackupFragment.driveService;
                // A null driveService throws NullPointerException here, which the catch below
                // turns into the failure path.
                Intrinsics.checkNotNull(drive);
                FileList fileList = drive.files().list().setQ("mimeType='application/vnd.google-apps.folder' and name='ReminderFLEX_Backup' and trashed = false").setSpaces("drive").setFields("nextPageToken, files(id, name)").setPageToken(str).execute();
                for (File it : fileList.getFiles()) {
                    str2 = it.getId();
                }
                str = fileList.getNextPageToken();
            }
            while (str != null);
            // No matching folder on any page, so one is created and its returned id becomes the
            // parent.
            if (str2 == null) {
                File fileDrive = new File();
                fileDrive.setName("ReminderFLEX_Backup");
                fileDrive.setMimeType("application/vnd.google-apps.folder");
                Drive drive123 = settingBackupFragment.driveService;
                Intrinsics.checkNotNull(drive123);
                Drive.Files.Create createFolder = drive123.files().create(fileDrive);
                str2 = createFolder.setFields("id").execute().getId();
            }
            LocalDateTime now = LocalDateTime.now();
            // Locale.US keeps the digits of the name the same whatever the device locale. The name
            // is the year, month and day joined by underscores, then hours and minutes, then
            // ".mdb".
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy_MM_dd_HHmm", Locale.US);
            String timestamp = now.format(formatter);
            String dataName = timestamp + ".mdb";
            File file0 = new File();
            file0.setName(dataName);
            file0.setParents(Collections.singletonList(str2));
            // The upload reads the database file straight from the app's files directory.
            java.io.File databaseFile = new java.io.File(settingBackupFragment.requireActivity().getApplicationContext().getFilesDir(), "objectbox/objectbox/data.mdb");
            FileContent fileContent = new FileContent("application/octet-stream", databaseFile);
            Drive drive22 = settingBackupFragment.driveService;
            Intrinsics.checkNotNull(drive22);
            Drive driveService = drive22;
            Drive.Files.Create newFile = driveService.files().create(file0, fileContent);
            newFile.setFields("id, parents").execute();
            // The fragment may have been detached while the blocking calls ran, so the UI update
            // is posted only when an activity is still there.
            if (settingBackupFragment.getActivity() != null) {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new ActionTask(settingBackupFragment, 13));
                return Unit.INSTANCE;
            } else {
                return Unit.INSTANCE;
            }
        } catch (Exception e) {
            e.getMessage();
            if (settingBackupFragment.getActivity() != null) {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new ActionRunnable(settingBackupFragment, 14));
                return Unit.INSTANCE;
            } else {
                return Unit.INSTANCE;
            }
        }
    }
}
