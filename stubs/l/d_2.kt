// Stand-in for Room's SharedSQLiteStatement under its minified name: a = the database, m = createQuery.
package l

abstract class d_2(@JvmField val a: o1.b0_2) {

    abstract fun m(): String
}
