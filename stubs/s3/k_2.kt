// Stand-in for datatransport's SQLiteEventStore (minified s3.k_2) with the part of its schema that the event-store
// callbacks of MultiTaskHandler (kinds 4-6 and the metadata and context loaders) use.
package s3

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class k_2(context: Context, val u: u3.b_2, val w: a_2) {
    private val helper = object : SQLiteOpenHelper(context, "com.google.android.datatransport.events", null, 1) {
        override fun onCreate(db: SQLiteDatabase) {
            db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL, priority INTEGER NOT NULL, extras BLOB)")
            db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL, transport_name TEXT NOT NULL, timestamp_ms INTEGER NOT NULL, payload BLOB NOT NULL)")
            // No foreign key, so deleted events leave their metadata; datatransport's schema
            // cascades the delete.
            db.execSQL("CREATE TABLE event_metadata (_id INTEGER PRIMARY KEY, event_id INTEGER NOT NULL, name TEXT NOT NULL, value TEXT NOT NULL)")
            db.execSQL("CREATE TABLE log_event_dropped (log_source VARCHAR(45) NOT NULL, reason INTEGER NOT NULL, events_dropped_count BIGINT NOT NULL, PRIMARY KEY(log_source, reason))")
            db.execSQL("CREATE TABLE global_log_event_state (last_metrics_upload_ms BIGINT PRIMARY KEY)")
            db.insert("global_log_event_state", null, ContentValues().apply { put("last_metrics_upload_ms", u.a()) })
        }

        // Empty, so an older database keeps its schema; datatransport's SchemaManager runs
        // migrations on upgrade.
        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
    }

    /** getDb */
    fun a(): SQLiteDatabase = helper.writableDatabase

    /** inTransaction: runs [function] on the database and commits when it returns. */
    fun h(function: i_2): Any? {
        val db = a()
        db.beginTransaction()
        try {
            val result = function.apply(db)
            db.setTransactionSuccessful()
            return result
        } finally {
            db.endTransaction()
        }
    }

    companion object {
        /** tryWithCursor: runs [function] on [cursor] and closes it. */
        @JvmStatic
        fun z(cursor: Cursor, function: i_2): Any? = cursor.use { function.apply(it) }
    }
}
