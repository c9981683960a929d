/*
 * Extends the program wrapper with statement execution, keeping a typed reference to the same
 * SQLiteStatement so binds and execution act on one object.
 */
package db.sqlite;

import android.database.sqlite.SQLiteStatement;

public final class StatementWrapper extends ProgramWrapper implements supportdb.SupportStatement {
    public final SQLiteStatement statement;

    public StatementWrapper(SQLiteStatement delegate) {
        super(delegate);
        this.statement = delegate;
    }

    @Override
    public final long executeInsert() {
        // Returns the new row's ID, or -1 if the insert failed.
        return this.statement.executeInsert();
    }

    @Override
    public final int executeUpdateDelete() {
        // Returns the number of rows the statement changed.
        return this.statement.executeUpdateDelete();
    }
}
