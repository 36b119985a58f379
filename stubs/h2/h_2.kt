// Stand-in for R8's merged builder class h2.h_2; kind 11 is datatransport's ClientMetrics.Builder.
package h2

class h_2(val kind: Int) {
    var windowStartMs = 0L
    var windowEndMs = 0L

    fun a(dropped: Map<String, Map<Int, Long>>): p3.a_2 = p3.a_2(windowStartMs, windowEndMs, dropped)
}
