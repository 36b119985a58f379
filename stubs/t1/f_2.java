// Stand-in for androidx.sqlite's FrameworkSQLiteOpenHelper.OpenHelper under its minified name: the platform
// SQLiteOpenHelper that hands each event on to the Room callback, with the database wrapped as androidx.sqlite's
// FrameworkSQLiteDatabase (dbRef, h.i0_2 kind 7, holds the wrapper).
package t1;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

public final class f_2 extends SQLiteOpenHelper {

    private final h.i0_2 dbRef;

    private final SupportSQLiteOpenHelper.Callback callback;

    public f_2(Context context, String name, h.i0_2 dbRef, SupportSQLiteOpenHelper.Callback callback,
               boolean allowDataLossOnRecovery) {
        // Unlike androidx.sqlite, no error handler is passed, so corruption never reaches
        // callback.onCorruption, and allowDataLossOnRecovery is ignored.
        super(context, name, null, callback.version);
        this.dbRef = dbRef;
        this.callback = callback;
    }

    private FrameworkSQLiteDatabase wrap(SQLiteDatabase database) {
        // Unlike androidx.sqlite, a wrapper is reused even for another SQLiteDatabase.
        if (!(dbRef.u instanceof FrameworkSQLiteDatabase)) {
            dbRef.u = new FrameworkSQLiteDatabase(database);
        }
        return (FrameworkSQLiteDatabase) dbRef.u;
    }

    @Override
    public void onConfigure(SQLiteDatabase database) {
        callback.onConfigure(wrap(database));
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        callback.onCreate(wrap(database));
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        callback.onUpgrade(wrap(database), oldVersion, newVersion);
    }

    @Override
    public void onDowngrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        callback.onDowngrade(wrap(database), oldVersion, newVersion);
    }

    @Override
    public void onOpen(SQLiteDatabase database) {
        callback.onOpen(wrap(database));
    }
}
