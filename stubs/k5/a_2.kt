// Stand-in for play-services-tasks' Continuation (minified k5.a_2): k(task) = then(task).
package k5

interface a_2 {
    fun k(task: i_2): Any?
}
