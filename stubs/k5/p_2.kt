// Stand-in for play-services-tasks' TaskImpl (minified k5.p_2): a task completed with a result or a failure.
package k5

class p_2 : i_2() {
    private var result: Any? = null
    private var exception: Exception? = null

    fun setResult(value: Any?) {
        result = value
    }

    fun setException(error: Exception) {
        exception = error
    }

    override fun i(): Boolean = exception == null

    override fun f(): Exception? = exception

    override fun g(): Any? {
        exception?.let { throw RuntimeException(it) }
        return result
    }
}
