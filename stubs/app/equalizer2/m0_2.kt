// Stand-in for a minified owner (app.equalizer2.m0_2) whose work MultiTaskHandler.startWork launches with an Int.
package app.equalizer2

fun interface m0_2 {
    fun a(value: Int)
}
