package lambda

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

/**
 * Base class for coroutine lambdas that always take two arguments.
 */
public abstract class BinaryLambda(completion: Continuation<Any?>?) : BinaryContinuationBase(completion), FunctionBase<Any?> {
    /**
     * Fixed at two, matching the two parameters every subclass takes; FunctionBase reports this
     * arity.
     */
    final override val arity: Int = 2

    // Without a completion the object is still the lambda itself, otherwise it is a running continuation.
    final override fun toString(): String =
            if (completion == null)
                Reflection.renderLambdaToString(this) // this is lambda
            else
                super.toString() // this is continuation
}
