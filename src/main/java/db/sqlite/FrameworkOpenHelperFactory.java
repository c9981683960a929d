/*
 * Builds androidx framework SQLite open helpers by passing every field of the configuration
 * straight to FrameworkSQLiteOpenHelper. Name, callback, no-backup directory and data-loss
 * recovery all come from the caller.
 */
package db.sqlite;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;

public final class FrameworkOpenHelperFactory implements SupportSQLiteOpenHelper.Factory {
	@Override
	public final SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
		return new FrameworkSQLiteOpenHelper(configuration.context, configuration.name, configuration.callback, configuration.useNoBackupDirectory, configuration.allowDataLossOnRecovery);
	}
}
