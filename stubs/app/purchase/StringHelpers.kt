// Stand-in for the Kotlin compiler's outlined string-building helper that AdConfig.toString calls under this name;
// the same outline as app.purchase.k1_2.q, which it hands on to.
package app.purchase

object StringHelpers {
    @JvmStatic
    fun appendAndClose(builder: StringBuilder, value: String?, end: Char): String = k1_2.q(builder, value, end)
}
