/*
 * Handles database corruption by deleting the files of the affected database. A closed database
 * has only its own file deleted. For an open database, the attached-database list is read first
 * and the wrapper is closed, with both steps ignoring their own failures. Then each listed file is
 * deleted, or the main file if the list could not be read.
 */
package db.sqlite;

import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Pair;

import runtime.NullChecks;
import supportdb.SupportOpenHelper;

import java.io.IOException;
import java.util.List;

public final class CorruptionHandler implements DatabaseErrorHandler {
    public final SupportOpenHelper.Callback callback;
    public final FrameworkDatabase.DatabaseRef openCallback;

    public CorruptionHandler(SupportOpenHelper.Callback callback, FrameworkDatabase.DatabaseRef openCallback) {
        this.callback = callback;
        this.openCallback = openCallback;
    }

    @Override
    public final void onCorruption(SQLiteDatabase dbObj) {
        NullChecks.checkParameter(callback, "$callback");

        int i = FrameworkDatabase.OpenHelper.count;

        // The framework-level database object is checked for null before it is wrapped.
        NullChecks.checkExpression(dbObj, "dbObj");

        BackPressCallback wrapped = FrameworkDatabase.OpenHelper.Companion.getWrappedDb(openCallback, dbObj);
        SQLiteDatabase db = wrapped.delegate;

        // A closed database only has its own file left to delete
        if (!db.isOpen()) {
            String databasePath = db.getPath();
            if (databasePath != null)
                SupportOpenHelper.Callback.deleteDatabaseFile(databasePath);
        } else {
            List<Pair<String, String>> attachedDbs = null;

            try {
                try {
                    // getAttachedDbs includes the main database, so deleting every listed file
                    // also removes the main file. If this throws SQLiteException, the list stays
                    // null.
                    attachedDbs = db.getAttachedDbs();
                } catch (SQLiteException unused) {
                }

                try {
                    // Keeps the IOException catch valid whether or not close() declares it
                    if (false) {
                        throw (IOException) null;
                    }
                    // The database is closed before its files are deleted.
                    wrapped.close();
                } catch (IOException ignored) {
                }

            } finally {
                // Because this runs in finally, the files are deleted even if closing throws an
                // unchecked exception.
                if (attachedDbs != null)
                    for (Pair<String, String> pair : attachedDbs) {
                        // Each attached entry's second element is its file path. A null path fails
                        // this check before any delete is attempted.
                        NullChecks.checkExpression(pair.second, "p.second");
                        SupportOpenHelper.Callback.deleteDatabaseFile((String) pair.second);
                    }
                else {
                    String path = db.getPath();
                    if (path != null)
                        SupportOpenHelper.Callback.deleteDatabaseFile(path);
                }


            }
        }

    }
}
