package lambda

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

/**
 * Base class for coroutine lambdas whose arity is given at construction.
 */
public abstract class ArityLambda(
    public final override val arity: Int,
    completion: Continuation<Any?>?
) : ContinuationBase(completion), FunctionBase<Any?> {

    // Without a completion the object is still the lambda itself, otherwise it is a running continuation.
    final override fun toString(): String =
        if (completion == null)
            /**
             * Subclasses get a non-null completion only through create(), so an instance built
             * with a null completion renders as a lambda.
             */
            Reflection.renderLambdaToString(this) // this is lambda
        else
            super.toString() // this is continuation
}
