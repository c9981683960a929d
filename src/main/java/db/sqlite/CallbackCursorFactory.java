/*
 * A cursor factory that passes each new query to the callback's handler before building the
 * cursor. The query is wrapped as a ProgramWrapper so the handler can bind it through the support
 * interface. The returned SQLiteCursor runs over that same query.
 */
package db.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import runtime.NullChecks;

public final class CallbackCursorFactory implements SQLiteDatabase.CursorFactory {
    public final BackPressCallback.Callback callback;

    public CallbackCursorFactory(BackPressCallback.Callback callback) {
        this.callback = callback;
    }

    @Override
    public final Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver driver, String edtitQuery, SQLiteQuery query) {

        BackPressCallback.Callback callback = this.callback;
        // Calling getClass fails fast with a NullPointerException when no callback was given.
        callback.getClass();
        NullChecks.checkNotNull(query);
        // The handler gets the query before the cursor exists. Anything it binds is therefore in
        // place when the cursor later runs the query.
        callback.callbackHandler.bindTo(new ProgramWrapper(query));
        return new SQLiteCursor(driver, edtitQuery, query);

    }
}
