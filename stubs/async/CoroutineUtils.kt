// Stand-in for the outlined kotlinx statics the Java coroutine bodies call: CoroutineScope.launch$default.
package async

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * launch ignores [mask]; kotlinx's launch$default replaces each argument whose mask bit is set by
 * its default.
 */
object CoroutineUtils {
    /**
     * launch$default: [start] is the CoroutineStart ordinal and [mask] the defaults bit set, as the
     * compiler passes them. The body gets the scope and its continuation.
     */
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: Int, block: (Any?, Any?) -> Any?, mask: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, CoroutineStart.entries[start]) {
            val receiver = this
            suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                block.invoke(receiver, continuation.intercepted())
            }
        }
}
