// Stand-in for SQLiteEventStore's merged bodies (minified s3.g_2); kind 0 resets the client metrics: the dropped
// counts go and a new metrics window starts now.
package s3

import android.database.sqlite.SQLiteDatabase

class g_2(val store: k_2, val kind: Int) : i_2 {
    override fun apply(input: Any?): Any? {
        val db = input as SQLiteDatabase
        db.delete("log_event_dropped", null, null)
        db.execSQL("UPDATE global_log_event_state SET last_metrics_upload_ms = ?", arrayOf<Any>(store.u.a()))
        return null
    }
}
