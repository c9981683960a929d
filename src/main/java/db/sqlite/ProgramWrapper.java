/*
 * Adapts an Android SQLiteProgram to the support program interface by forwarding each bind and
 * close call unchanged. Bind indexes follow SQLite's rule and start at 1.
 */
package db.sqlite;

import android.database.sqlite.SQLiteProgram;

import runtime.NullChecks;

public class ProgramWrapper implements supportdb.SupportProgram {
    public final SQLiteProgram delegate;

    public ProgramWrapper(SQLiteProgram delegate) {
        NullChecks.checkParameter(delegate, "delegate");
        this.delegate = delegate;
    }

    @Override
    public final void bindNull(int index) {
        delegate.bindNull(index);
    }

    @Override
    public final void bindString(int index, String value) {
        // SQLiteProgram rejects a null string, so a null value fails here. Nulls must be bound
        // with bindNull.
        NullChecks.checkParameter(value, "value");
        delegate.bindString(index, value);
    }

    @Override
    public final void bindLong(int index, long value) {
        delegate.bindLong(index, value);
    }

    @Override
    public final void bindBlob(int index, byte[] value) {
        delegate.bindBlob(index, value);
    }

    @Override
    public final void bindDouble(int index, double value) {
        delegate.bindDouble(index, value);
    }

    @Override
    public final void close() {
        // Closing releases the underlying program. It should not be bound or run afterwards.
        delegate.close();
    }
}
