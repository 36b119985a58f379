// Stand-in for SQLiteEventStore's merged bodies (minified q3.b_2); kind 4 reads the dropped-event rows
// (log_source, reason, count) into [map] and builds the ClientMetrics for the window since the last upload.
package q3

import android.database.Cursor

class b_2(val store: s3.k_2, val map: MutableMap<Any, Any>, val builder: h2.h_2, val kind: Int) : s3.i_2 {
    override fun apply(input: Any?): Any? {
        val cursor = input as Cursor
        while (cursor.moveToNext()) {
            @Suppress("UNCHECKED_CAST")
            val reasons = map.getOrPut(cursor.getString(0)) { LinkedHashMap<Int, Long>() } as MutableMap<Int, Long>
            reasons[cursor.getInt(1)] = cursor.getLong(2)
        }
        builder.windowStartMs = store.a().rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", null)
            .use { if (it.moveToFirst()) it.getLong(0) else 0L }
        builder.windowEndMs = store.u.a()
        @Suppress("UNCHECKED_CAST")
        return builder.a(map as Map<String, Map<Int, Long>>)
    }
}
