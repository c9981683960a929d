package db.sqlite;

/**
 * Builds a FrameworkDatabase from each configuration, passing its five fields through unchanged.
 */
public final class FrameworkOpenHelperFactory implements supportdb.SupportOpenHelper.Factory {
	@Override
	public final supportdb.SupportOpenHelper create(supportdb.SupportOpenHelper.Configuration configuration) {
		return new FrameworkDatabase(configuration.context, configuration.name, configuration.callback, configuration.useNoBackupDirectory, configuration.allowDataLossOnRecovery);
	}
}
