// Stand-in for the analytics SDK's SQLite queue, which R8 moved into this package (pi0, kind 7): o(value) inserts one
// event row into "events" and answers its id, -1 when the insert fails.
package com.google.android.gms.internal.ads

import android.content.ContentValues
import android.database.sqlite.SQLiteOpenHelper

class pi0(val kind: Int, val helper: SQLiteOpenHelper) {
    fun o(value: String): Long = helper.writableDatabase.insert("events", null, ContentValues().apply { put("value", value) })
}
