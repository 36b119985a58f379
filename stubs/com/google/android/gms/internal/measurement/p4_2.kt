// Stand-in for play-services-tasks' Tasks statics (merged into minified p4_2): m = forResult, l = forException,
// f = call.
package com.google.android.gms.internal.measurement

import java.util.concurrent.Callable
import java.util.concurrent.Executor
import k5.p_2

object p4_2 {
    @JvmStatic
    fun m(result: Any?): p_2 = p_2().apply { setResult(result) }

    @JvmStatic
    fun l(error: Exception): p_2 = p_2().apply { setException(error) }

    /** Runs [callable] on [executor]; the task completes with its result or its exception. */
    @JvmStatic
    fun f(callable: Callable<*>, executor: Executor): p_2 = p_2().also { task ->
        executor.execute {
            try {
                task.setResult(callable.call())
            } catch (e: Exception) {
                task.setException(e)
            }
            task.o()
        }
    }
}
