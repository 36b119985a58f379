/*
 * Runs the same two-step state machine as InterceptedReceiverSuspendLambda: it runs block on the
 * receiver, then hands back the resumed result. It is built on BinaryContinuationBase and takes no
 * context argument.
 */
package coroutine

import lambda.BinaryContinuationBase
import kotlin.coroutines.Continuation
import util.throwOnFailure

class ReceiverSuspendLambda(
    val receiver: Any?,
    completion: Continuation<Any?>,
    val block: (Any?, Continuation<Any?>) -> Any?
) : BinaryContinuationBase(completion) {
    /**
     * 0 before the block runs, 1 while waiting for its result, and 2 once finished.
     */
    var state = 0

    override fun invokeSuspend(result: Any?): Any? = when (state) {
        0 -> {
            state = 1
            result.throwOnFailure()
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
