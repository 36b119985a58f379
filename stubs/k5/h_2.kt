// Stand-in for play-services-tasks' SuccessContinuation (minified k5.h_2): a(result) = then(result).
package k5

interface h_2 {
    fun a(value: Any?): i_2
}
