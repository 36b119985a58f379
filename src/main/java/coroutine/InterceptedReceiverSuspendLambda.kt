/*
 * A one-shot continuation that calls block with the stored receiver and itself, then returns the
 * value it is resumed with. state moves from 0 to 1 to 2. A failure result is thrown at either
 * step, and a third resume raises an error.
 */
package coroutine

import lambda.ContextContinuationBase
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import util.throwOnFailure

class InterceptedReceiverSuspendLambda(
    completion: Continuation<Any?>,
    context: CoroutineContext,
    val block: (Any?, Continuation<Any?>) -> Any?,
    val receiver: Any?
) : ContextContinuationBase(completion, context) {
    var state = 0

    override fun invokeSuspend(result: Any?): Any? = when (state) {
        0 -> {
            state = 1
            result.throwOnFailure()
            // Passing this as the continuation means a suspending block resumes it in state 1 with
            // the block's outcome.
            block(receiver, this)
        }

        1 -> {
            state = 2
            // this is a state of completion coroutine after the block is executed
            result.throwOnFailure()
            result
        }

        else -> error("This coroutine had already completed")
    }
}
