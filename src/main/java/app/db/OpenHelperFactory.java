/*
 * Copies the configuration fields context, name, callback and useNoBackupDirectory in that order
 * into a new OpenHelper on every call;
 * nothing is cached, so each call yields a separate helper.
 */
package app.db;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;

/**
 * Default {@link SupportSQLiteOpenHelper.Factory} that creates a {@link FrameworkSQLiteOpenHelper} from the given configuration.
 */
public final class OpenHelperFactory implements SupportSQLiteOpenHelper.Factory {

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        return new FrameworkSQLiteOpenHelper(
                configuration.context,
                configuration.name,
                configuration.callback,
                configuration.useNoBackupDirectory);
    }
}
