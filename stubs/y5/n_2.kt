// Stand-in for the minified kotlinx.coroutines / Kotlin runtime statics merged by R8 into y5.n_2: L is launch (with
// the $default mask), a0 throwOnFailure, e0 withContext. Each hands on to the real API.
package y5

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object n_2 {

    /**
     * launch$default(scope, context, start, block, mask): mask bit 1 means "no context given", bit 2 "default start";
     * [start] is otherwise the CoroutineStart ordinal.
     */
    @JvmStatic
    fun L(scope: CoroutineScope, context: CoroutineContext?, start: Int, block: suspend CoroutineScope.() -> Unit, mask: Int): Job =
        scope.launch(
            if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context,
            if (mask and 2 != 0) CoroutineStart.DEFAULT else CoroutineStart.values()[start],
            block,
        )

    /** L for a compiled suspend block (a Function2 taking its continuation), as R8-merged lambdas are. */
    @JvmStatic
    @JvmName("launchCompiled")
    @Suppress("UNCHECKED_CAST")
    fun L(scope: CoroutineScope, context: CoroutineContext?, start: Int, block: (CoroutineScope, Continuation<Any?>) -> Any?, mask: Int): Job =
        L(scope, context, start, block as suspend CoroutineScope.() -> Unit, mask)

    /** Result.throwOnFailure(): rethrows the failure a continuation was resumed with. */
    @JvmStatic
    fun a0(result: Any?) = RuntimeCalls.throwOnFailure(result)

    /**
     * withContext(context, block) called with an explicit continuation; gives the result or COROUTINE_SUSPENDED.
     * The block is a compiled suspend lambda of minified code, called with the scope and its continuation.
     */
    @JvmStatic
    fun e0(context: CoroutineContext, block: Any?, continuation: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val compiled = block as Function2<Any?, Any?, Any?>
        // Unlike kotlinx.coroutines, whose withContext gives the block its own coroutine as
        // receiver, the block here receives a plain scope holding only that coroutine's context.
        val wrapped: suspend CoroutineScope.() -> Any? = {
            val outer = coroutineContext
            val scope = object : CoroutineScope {
                override val coroutineContext: CoroutineContext = outer
            }
            suspendCoroutineUninterceptedOrReturn { c -> compiled.invoke(scope, c) }
        }
        return RuntimeCalls.withContext(context, wrapped, continuation)
    }
}
