// Stand-in for the minified coroutine body (app.equalizer2.l0_2) that runs m0_2's work with [value].
package app.equalizer2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import lambda.ArityLambda
import util.throwOnFailure

class l0_2(val owner: m0_2, val value: Int, completion: Continuation<Any?>?) :
    ArityLambda(2, completion), (CoroutineScope, Continuation<Any?>) -> Any? {

    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> = l0_2(owner, this.value, completion)

    override fun invokeSuspend(result: Any?): Any? {
        result.throwOnFailure()
        owner.a(value)
        return Unit
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Any?>): Any? =
        (create(scope, completion) as l0_2).invokeSuspend(Unit)
}
