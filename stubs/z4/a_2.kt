// Stand-in for minified kotlinx.coroutines statics merged by R8 into z4.a_2: a is CoroutineScope(context), j the NULL
// marker that channel flows send in place of a null value.
package z4

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

object a_2 {
    @JvmField
    val j: Any = object : Any() {
        override fun toString() = "NULL"
    }

    @JvmStatic
    fun a(context: CoroutineContext): CoroutineScope = CoroutineScope(context)
}
