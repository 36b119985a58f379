// Stand-in for kotlin.coroutines.jvm.internal.ContinuationImpl (internal to the stdlib, so it cannot be extended from
// here): a continuation base that runs in the context it is given.
package lambda

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

abstract class ContextContinuationBase(completion: Continuation<Any?>?, override val context: CoroutineContext) :
    ContinuationBase(completion)
