// Stand-in for kotlin.coroutines.jvm.internal.BaseContinuationImpl (internal to the stdlib, so it cannot be
// extended from here): the state-machine base of the coroutine bodies in app.ads and ads.
package lambda

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

abstract class ContinuationBase(val completion: Continuation<Any?>?) : Continuation<Any?> {

    override val context: CoroutineContext
        get() = completion!!.context

    /** One step of the body; returns COROUTINE_SUSPENDED while it waits, else its result. */
    abstract fun invokeSuspend(result: Any?): Any?

    /** A fresh copy of the body bound to [completion]; bodies that are started override it. */
    open fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> =
        throw UnsupportedOperationException("create(Any?;Continuation) has not been overridden")

    /**
     * Runs the next step and hands a finished result (or failure) to [completion]. A failed resume value
     * finishes the body at once, because none of the bodies catches around its suspension points.
     */
    override fun resumeWith(result: Result<Any?>) {
        val outcome = try {
            invokeSuspend(result.getOrThrow()).also { if (it === COROUTINE_SUSPENDED) return }
        } catch (e: Throwable) {
            completion!!.resumeWith(Result.failure(e))
            return
        }
        // Recurses into completion; BaseContinuationImpl loops up the chain instead and calls
        // releaseIntercepted.
        completion!!.resumeWith(Result.success(outcome))
    }

    override fun toString(): String = "Continuation at ${javaClass.name}"
}
