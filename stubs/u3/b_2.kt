// Stand-in for datatransport's Clock (minified u3.b_2): a() = getTime() in ms.
package u3

fun interface b_2 {
    fun a(): Long
}
