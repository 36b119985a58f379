// Stand-in for SQLiteEventStore's cleanUp body (minified s3.e_2): drops the events older than [cutoff], counts them
// per log source as dropped for MESSAGE_TOO_OLD (reason 1), and answers how many were removed.
package s3

import android.database.sqlite.SQLiteDatabase

class e_2(val store: k_2, val cutoff: Long) : i_2 {
    override fun apply(input: Any?): Any? {
        val db = input as SQLiteDatabase
        val args = arrayOf(cutoff.toString())
        db.rawQuery("SELECT transport_name, COUNT(*) FROM events WHERE timestamp_ms < ? GROUP BY transport_name", args).use { cursor ->
            while (cursor.moveToNext()) {
                db.execSQL(
                    "INSERT OR IGNORE INTO log_event_dropped (log_source, reason, events_dropped_count) VALUES (?, 1, 0)",
                    arrayOf<Any>(cursor.getString(0))
                )
                db.execSQL(
                    "UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = 1",
                    arrayOf<Any>(cursor.getLong(1), cursor.getString(0))
                )
            }
        }
        return db.delete("events", "timestamp_ms < ?", args)
    }
}
