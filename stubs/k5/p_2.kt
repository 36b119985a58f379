// Stand-in for play-services-tasks' TaskImpl (minified k5.p_2): a task completed with a result or a failure, with
// its completion listener queue (b; o() hands a completed task to the listeners).
package k5

class p_2 : i_2() {
    private var result: Any? = null
    private var exception: Exception? = null
    private var done = false
    private val listeners = ArrayList<n_2>()

    /** TaskCompletionListenerQueue: g = add. */
    val b = Listeners()

    /**
     * A second completion overwrites; play-services-tasks throws instead.
     */
    fun setResult(value: Any?) {
        result = value
        done = true
    }

    fun setException(error: Exception) {
        exception = error
        done = true
    }

    /** Each listener hears of the completion once. */
    @Synchronized
    fun o() {
        if (done) listeners.toList().also { listeners.clear() }.forEach { it.d(this) }
    }

    /**
     * True before completion too; Task.isSuccessful is false until complete.
     */
    override fun i(): Boolean = exception == null

    override fun f(): Exception? = exception

    override fun g(): Any? {
        exception?.let { throw RuntimeException(it) }
        return result
    }

    inner class Listeners {
        fun g(listener: n_2) = synchronized(this@p_2) { listeners += listener }
    }
}
