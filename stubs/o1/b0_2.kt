// Stand-in for Room's RoomDatabase under its minified name (a = assertNotMainThread, b = assertNotSuspendingTransaction,
// g = openHelper; on what g gives, F = writableDatabase and then p = compileStatement), handing on to the real one.
package o1

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteStatement

class b0_2(private val database: RoomDatabase) {

    fun a() = database.assertNotMainThread()

    fun b() = database.assertNotSuspendingTransaction()

    fun g() = OpenHelper(database.openHelper)

    class OpenHelper(private val helper: SupportSQLiteOpenHelper) {
        fun F() = Database(helper.writableDatabase)
    }

    class Database(private val database: SupportSQLiteDatabase) {
        fun p(sql: String): SupportSQLiteStatement = database.compileStatement(sql)
    }
}
