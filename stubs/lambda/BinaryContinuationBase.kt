// Stand-in for kotlin.coroutines.jvm.internal.RestrictedContinuationImpl: the base of BinaryLambda, which works
// like ContinuationBase.
package lambda

import kotlin.coroutines.Continuation

/**
 * Skips RestrictedContinuationImpl's EmptyCoroutineContext requirement.
 */
abstract class BinaryContinuationBase(completion: Continuation<Any?>?) : ContinuationBase(completion)
