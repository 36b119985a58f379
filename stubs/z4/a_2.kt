// Stand-in for minified kotlinx.coroutines statics merged by R8 into z4.a_2: j is the NULL marker that channel flows
// send in place of a null value.
package z4

object a_2 {
    @JvmField
    val j: Any = object : Any() {
        override fun toString() = "NULL"
    }
}
