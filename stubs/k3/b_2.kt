// Stand-in for datatransport's merged bodies (minified k3.b_2); kind 2 loads the transport contexts that have
// pending events (SQLiteEventStore.loadActiveContexts).
package k3

import android.database.sqlite.SQLiteDatabase

class b_2(val kind: Int) : s3.i_2 {
    override fun apply(input: Any?): Any? {
        val db = input as SQLiteDatabase
        val contexts = ArrayList<m3.i_2>()
        db.rawQuery(
            "SELECT DISTINCT t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
            null
        ).use { cursor ->
            while (cursor.moveToNext()) {
                contexts.add(m3.i_2(cursor.getString(1), cursor.getBlob(3), cursor.getInt(2)))
            }
        }
        return contexts
    }
}
