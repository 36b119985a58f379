// Stand-in for play-services-tasks' OnCompleteListener (minified k5.d_2): h(task) = onComplete(task).
package k5

interface d_2 {
    fun h(task: i_2)
}
