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

import p7.a0_2;
import p7.d0_2;
import p7.d1_2;
import p7.i_2;
import p7.n0;

import tasks.DriveUploadTask;

import u6.j;

import w7.c_2;

import x6.f_2;

public final class BackupGdriveWork extends Worker {

    public Drive driveService;
    public final String LOG_TAG = "flextag BackupGdriveWork";

    /**
     * @param context passed to superclass
     * @param params passed to superclass
     */
    public BackupGdriveWork(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    /**
     * Without a last signed-in Google account this returns quietly. Nothing is uploaded, and
     * doWork still reports success.
     */
    public final void startDriveUpload(){
        GoogleSignInAccount signInAccount = GoogleSignIn.getLastSignedInAccount(getApplicationContext());
        if(signInAccount == null){
            return;
        }
        // Access is requested only for the DRIVE_FILE scope.
        GoogleAccountCredential credential = GoogleAccountCredential.usingOAuth2(getApplicationContext(), (Collection<String>) j.b(DriveScopes.DRIVE_FILE));
        credential.setSelectedAccount(signInAccount.getAccount());
        // The service is kept in a public field on this worker, which is the worker handed to
        // DriveUploadTask below.
        driveService = new Drive.Builder(
                AndroidHttp.newCompatibleTransport(),
                new GsonFactory(), credential)
                .setApplicationName("Drive API")
                .build();
        d1_2 job = d0_2.b();
        c_2 defaultDispatcher = n0.a;
        // DriveUploadTask receives this worker and a null second argument.
        i_2.c(a0_2.a(f_2.a_2.a_3.c(job, w7.b_2.c)), null, null, new DriveUploadTask(this, null), 3);
    }

    @NonNull
    @Override
    public final Result doWork() {
        ObjectBox.restoreAdminMode();
        File old = new File(getApplicationContext().getFilesDir(), "objectbox/objectbox/data.mdb");
        String oldPath = old.toString();
        // Any exception from preparing the upload is dropped, and the result is always Success, so
        // WorkManager never retries.
        try {
            startDriveUpload();
        } catch (Exception e) {
            e.getMessage();
        }
        return new Result.Success();
    }
}
