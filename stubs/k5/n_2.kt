// Stand-in for play-services-tasks' onSuccessTask listener (minified k5.n_2): once the source task completes, runs
// [continuation] on [executor] and completes [task] like the (completed) task it returns, or with the source's failure.
package k5

import java.util.concurrent.Executor

class n_2(val executor: Executor, val continuation: h_2, val task: p_2) {
    fun d(source: i_2) = executor.execute {
        // A throwing continuation leaves task incomplete; play-services-tasks fails it.
        val next = if (source.i()) continuation.a(source.g()) else source
        if (next.i()) task.setResult(next.g()) else task.setException(next.f()!!)
        task.o()
    }
}
