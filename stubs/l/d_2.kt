// Stand-in for Room's SharedSQLiteStatement under its minified name: a = the database, m = createQuery.
package l

import androidx.room.RoomDatabase

abstract class d_2(@JvmField val a: RoomDatabase) {

    abstract fun m(): String
}
