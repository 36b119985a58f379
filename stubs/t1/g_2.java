// Stand-in for androidx.sqlite's FrameworkSQLiteOpenHelper under its minified name: t = context, u = database name,
// v = callback, w = useNoBackupDirectory, x = allowDataLossOnRecovery, z = writeAheadLoggingEnabled.
package t1;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Unlike androidx.sqlite's helper, this only keeps its arguments and opens no database.
 */
public final class g_2 {

    public final Context t;

    public final String u;

    public final SupportSQLiteOpenHelper.Callback v;

    public final boolean w;

    public final boolean x;

    public boolean z;

    public g_2(Context context, String name, SupportSQLiteOpenHelper.Callback callback, boolean useNoBackupDirectory,
               boolean allowDataLossOnRecovery) {
        this.t = context;
        this.u = name;
        this.v = callback;
        this.w = useNoBackupDirectory;
        this.x = allowDataLossOnRecovery;
    }
}
