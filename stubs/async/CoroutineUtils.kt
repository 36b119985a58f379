// Stand-in for the outlined kotlin/kotlinx statics the Java coroutine bodies call: Result.throwOnFailure and
// CoroutineScope.launch$default.
package async

import app.coroutines.ContinuationCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object CoroutineUtils {
    /** Rethrows the failure a resume value carries; plain values pass. */
    @JvmStatic
    fun throwOnFailure(value: Any?) {
        if (value is Result<*>) value.getOrThrow()
    }

    /**
     * launch$default: [start] is the CoroutineStart ordinal and [mask] the defaults bit set, as the
     * compiler passes them. The body gets the scope and a ContinuationCallback, the type it casts to.
     */
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: Int, block: (Any?, Any?) -> Any?, mask: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, CoroutineStart.entries[start]) {
            val receiver = this
            suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                block.invoke(receiver, callbackOf(continuation.intercepted()))
            }
        }

    private fun callbackOf(continuation: Continuation<Any?>): ContinuationCallback =
        continuation as? ContinuationCallback ?: object : ContinuationCallback, Continuation<Any?> by continuation {}
}
