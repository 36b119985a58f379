// Stand-in for datatransport's WorkScheduler (minified r3.d_2): a(context, attempt, force) = schedule.
package r3

interface d_2 {
    fun a(context: m3.i_2, attempt: Int, force: Boolean)
}
