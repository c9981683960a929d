/*
 * Copies the ObjectBox data file data.mdb into a timestamped backup under
 * Downloads/ReminderFLEXBackUp, or its Auto subfolder when input autoL is 1. From Android Q on it
 * goes through MediaStore, and on older versions through direct file I/O. For automatic backups
 * the oldest existing backup is removed first. After a successful copy an ActionTask(this, 21) is
 * posted to the main thread after 10 ms. On an IOException a DelayedRestart(autoL, 1, this) is
 * posted instead. The job always reports success.
 */
package com.daltedex.reminderflex.receiver;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.background.ActionTask;

import com.daltedex.reminderflex.model.ObjectBox;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Locale;
import java.util.NoSuchElementException;
import java.util.Objects;

import tasks.DelayedRestart;

public final class BackupLocalWork extends Worker{

    /**
     * @param context passed to superclass
     * @param params passed to superclass
     */
    public BackupLocalWork(@NonNull Context context, @NonNull WorkerParameters params) {

        super(context, params);
    }

    @NonNull
    @Override
    public final Result doWork() {
        ObjectBox.restoreAdminMode();
        File old = new File(getApplicationContext().getFilesDir(), "objectbox/objectbox/data.mdb");
        // Names carry minute resolution only, so two backups in the same minute get the same name.
        // On older versions the second one truncates and overwrites the first.
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy_MM_dd_HHmm", Locale.US);
        String now = LocalDateTime.now().format(formatter);
        // Defaults to 0 when missing. Only 1 picks the Auto folder and pruning. On Q and later
        // only 0 posts ActionTask, so any other value gets neither treatment.
        int autoL = getInputData().getInt("autoL", 0);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Find previous automatic backups.
            Uri collection = MediaStore.Files.getContentUri("external_primary");
            String folder = Environment.DIRECTORY_DOWNLOADS + "/ReminderFLEXBackUp/Auto/";
            String[] projection = null;
            String selection = "relative_path=?";
            String[] selectionArgs = new String[] { folder };
            String sortOrder = MediaStore.Audio.Media.DISPLAY_NAME + " ASC";

            Cursor cur = getApplicationContext().getContentResolver().query(
                    collection,
                    projection,
                    selection,
                    selectionArgs,
                    sortOrder
            );

            // A null cursor throws NullPointerException here, outside any try, so it leaves
            // doWork.
            Objects.requireNonNull(cur);
            try {
                // For an automatic backup at 10 or more existing backups, only the first (oldest)
                // row is deleted. With 10 existing, one is removed and one added below, so the
                // count stays at 10.
                if (autoL == 1 && cur.getCount() > 9 && cur.moveToFirst()) {
                    int nameColumn =
                            cur.getColumnIndex(MediaStore.Files.FileColumns._ID);
                    Long idz = cur.isNull(nameColumn) ? null : cur.getLong(nameColumn);
                    Objects.requireNonNull(idz);
                    Uri contentUri = ContentUris.withAppendedId(
                            collection, idz);
                    // The row is chosen by its id in contentUri. The folder selection is passed
                    // again, so only a row in that folder matches.
                    getApplicationContext().getContentResolver().delete(contentUri, selection, selectionArgs);
                }
            } catch (Exception e) {
                // Any failure while pruning is swallowed, and the new backup is still written
                // below.
                e.toString();
            } finally {
                cur.close();
            }

            String folderr;
            if(autoL == 1){
                folderr = "/ReminderFLEXBackUp/Auto/";
            }else{
                folderr = "/ReminderFLEXBackUp/";
            }

            try {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Downloads.DISPLAY_NAME, now + ".mdb");
                values.put(MediaStore.Audio.Media.MIME_TYPE, "application/octet-stream");
                // Builds Download/ReminderFLEXBackUp/Auto/ or Download/ReminderFLEXBackUp/
                // relative to primary external storage.
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS + folderr);
                Uri uri = getApplicationContext().getContentResolver().insert(MediaStore.Files.getContentUri("external_primary"), values);
                Objects.requireNonNull(uri);
                OutputStream outputStream = getApplicationContext().getContentResolver().openOutputStream(uri);
                Objects.requireNonNull(outputStream);

                try {
                    // The whole database file is read into memory and written in one call. The
                    // stream is closed in finally, even if the write fails.
                    final byte[] fileBytes = Files.readAllBytes(old.toPath());
                    outputStream.write(fileBytes);
                } finally {
                    outputStream.close();
                }
                if (autoL == 0) {
                    // On Q and later only manual backups trigger ActionTask, whereas the
                    // older-version path posts it for both kinds.
                    new Handler(Looper.getMainLooper()).postDelayed(new ActionTask(this, 21), 10);
                }
            } catch (IOException e) {
                // Only IOException reaches this branch. A NullPointerException from the
                // requireNonNull checks above passes through and leaves doWork.
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedRestart(autoL, 1, this), 10);
            }
        } else {
            try {
                File temp = null;
                File root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                if (autoL == 1) {
                    File dir = new File(root, "ReminderFLEXBackUp");
                    if (dir.exists() && dir.isDirectory()) {
                        File sub = new File(dir, "Auto");
                        if (sub.exists() && sub.isDirectory()) {
                            // listFiles returns null when sub cannot be listed. The oldest-file
                            // check is then skipped, but temp is still set below.
                            File[] files = sub.listFiles();
                            if (files != null) {
                                ArrayList<File> fileList = new ArrayList<>();
                                for (File f : files) {
                                    if (f.getName().endsWith(".mdb")) {
                                        fileList.add(f);
                                    }
                                }
                                ArrayList<String> nameList = new ArrayList<>(fileList.size());
                                for(File file : fileList){
                                    nameList.add(file.getName());
                                }

                                LastModifiedFunction LAST_MODIFIED = LastModifiedFunction.LAST_MODIFIED;
                                // This sorts every entry in Auto, not only .mdb files, ascending
                                // by last-modified time, so files[0] is the oldest.
                                Arrays.sort(files, Comparator.comparingLong(file -> (Long) LAST_MODIFIED.invoke(file)));

                                // Delete the oldest file once there are more than nine.
                                if (files.length > 9) {
                                    if(files.length == 0){
                                        throw new NoSuchElementException("Array is empty.");
                                    }
                                    // Removes one file per run, and the result of delete is
                                    // ignored. With 10 entries the oldest goes, the new one is
                                    // added, and 10 remain. With 12 entries one goes and one is
                                    // added, so 12 remain.
                                    files[0].delete();

                                }

                            }
                            temp = new File(sub, now + ".mdb");
                        } else {
                            sub.mkdir();
                            temp = new File(sub, now + ".mdb");
                        }
                    } else {
                        // mkdir results are not checked. If the folders cannot be created,
                        // FileOutputStream throws FileNotFoundException, an IOException, which
                        // leads to DelayedRestart.
                        dir.mkdir();
                        File sub = new File(dir, "Auto");
                        if (sub.exists() && sub.isDirectory()) {
                            temp = new File(sub, now + ".mdb");
                        } else {
                            sub.mkdir();
                            temp = new File(sub, now + ".mdb");
                        }
                    }
                } else {
                    File dir = new File(root, "ReminderFLEXBackUp");
                    if (dir.exists() && dir.isDirectory()) {
                        temp = new File(dir, now + ".mdb");
                    } else {
                        dir.mkdir();
                        temp = new File(dir, now + ".mdb");
                    }
                }
                // A missing data.mdb throws NoSuchFileException, also an IOException, so it too
                // lands in the DelayedRestart branch.
                byte[] fileBytes = Files.readAllBytes(old.toPath());
                FileOutputStream fop = new FileOutputStream(temp);
                try {
                    fop.write(fileBytes);
                } finally {
                    fop.close();
                }

                // Runs for automatic and manual backups alike on versions before Q.
                new Handler(Looper.getMainLooper()).postDelayed(new ActionTask(this, 21), 10);
            } catch (IOException e) {
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedRestart(autoL, 1, this), 10);
            }
        }

        // Success is returned even after an IOException. The DelayedRestart posted above is the
        // only follow-up to a failure.
        return new Result.Success();
    }
}
