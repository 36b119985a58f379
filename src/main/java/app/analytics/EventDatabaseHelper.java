/*
 * Creates the SQLite database that holds events in one table, with an autoincrement id and a text
 * value column; the table is created when the database is first opened.
 */
package app.analytics;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

/**
 * EventDatabaseHelper
 *
 * Helper for creating event database
 */
public final class EventDatabaseHelper extends SQLiteOpenHelper implements BaseColumns {

    private static final String TABLE = "events";
    private static final String COLUMN = "value";

    private static final String CREATE = "CREATE TABLE " + TABLE + " ("
            + _ID + " INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"
            + COLUMN + " TEXT )";

    public EventDatabaseHelper(final Context context) {
        // Passing a null cursor factory selects the default one.
        super(context, "singular-1.db", null, 1);
    }


    @Override
    public final void onCreate(final SQLiteDatabase db) {
        db.execSQL(CREATE);
    }

    @Override
    public final void onUpgrade(final SQLiteDatabase db, final int oldV, final int newV) {
    }

}
