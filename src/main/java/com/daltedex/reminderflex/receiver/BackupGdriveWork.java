/*
 * Runs as a WorkManager job that uploads data to Google Drive for the last signed-in Google
 * account. doWork calls ObjectBox.restoreAdminMode and then startDriveUpload. That method builds a
 * Drive client scoped to DRIVE_FILE, stores it in driveService, and blocks the worker thread on a
 * coroutine running DriveUploadTask on the IO dispatcher. The task receives this worker. Every
 * path reports success to WorkManager.
 */
package com.daltedex.reminderflex.receiver;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.daltedex.reminderflex.model.ObjectBox;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.DriveScopes;

import java.io.File;
import java.util.Collection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

import tasks.DriveUploadTask;

import java.util.Collections;

public final class BackupGdriveWork extends Worker {

    /**
     * Public and assigned in startDriveUpload before DriveUploadTask starts, so the client exists
     * by the time the task, which receives this worker, runs.
     */
    public Drive driveService;
    public final String LOG_TAG = "flextag BackupGdriveWork";

    /**
     * @param context passed to superclass
     * @param params passed to superclass
     */
    public BackupGdriveWork(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    public final void startDriveUpload(){
        GoogleSignInAccount signInAccount = GoogleSignIn.getLastSignedInAccount(getApplicationContext());
        // With no signed-in account no client is built and nothing is uploaded, yet doWork still
        // returns success.
        if(signInAccount == null){
            return;
        }
        // The DRIVE_FILE scope limits the credential to files this app created or opened in Drive.
        GoogleAccountCredential credential = GoogleAccountCredential.usingOAuth2(getApplicationContext(), (Collection<String>) Collections.singletonList(DriveScopes.DRIVE_FILE));
        credential.setSelectedAccount(signInAccount.getAccount());
        driveService = new Drive.Builder(
                AndroidHttp.newCompatibleTransport(),
                new GsonFactory(), credential)
                .setApplicationName("Drive API")
                .build();
        CompletableJob job = JobKt.Job(null);
        try {
            // runBlocking keeps this worker thread busy until the task finishes, so doWork returns
            // only after the upload attempt ends.
            BuildersKt.runBlocking(job.plus(Dispatchers.getIO()), new DriveUploadTask(this, null));
        } catch (InterruptedException e) {
            // Restores the interrupt flag that InterruptedException cleared, so the worker thread
            // still reports that it was interrupted.
            Thread.currentThread().interrupt();
        }
    }

    @NonNull
    @Override
    public final Result doWork() {
        ObjectBox.restoreAdminMode();
        File old = new File(getApplicationContext().getFilesDir(), "objectbox/objectbox/data.mdb");
        String oldPath = old.toString();
        try {
            startDriveUpload();
        } catch (Exception e) {
            e.getMessage();
        }
        // Success is returned whether the upload ran, was skipped or threw, so WorkManager never
        // retries this job.
        return Result.success();
    }
}
