// Stand-in for datatransport's SQLiteEventStore.Function (minified s3.i_2): apply() on a database or a cursor.
package s3

interface i_2 {
    fun apply(input: Any?): Any?
}
