// Stand-ins for kotlin.coroutines.jvm.internal.RestrictedContinuationImpl (f_2) and ContinuationImpl (c_2) under
// their minified names: continuation bases whose step is h (invokeSuspend); c_2 runs in the context it is given.
package lambda

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

abstract class f_2(completion: Continuation<Any?>?) : ContinuationBase(completion) {
    abstract fun h(result: Any?): Any?

    override fun invokeSuspend(result: Any?): Any? = h(result)
}

abstract class c_2(completion: Continuation<Any?>?, override val context: CoroutineContext) : f_2(completion)
