// Stand-in for datatransport's ClientMetrics (minified p3.a_2): the metrics window and the dropped-event counts
// per log source and reason.
package p3

data class a_2(val windowStartMs: Long, val windowEndMs: Long, val dropped: Map<String, Map<Int, Long>>)
