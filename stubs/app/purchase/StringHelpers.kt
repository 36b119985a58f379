// Stand-in for the string-building helpers that R8 outlined (app.purchase.k1_2 and the Kotlin compiler's outline that
// AdConfig.toString calls): each appends to the builder and gives the text.
package app.purchase

object StringHelpers {
    /** Appends [value] and [end]. */
    @JvmStatic
    fun appendAndClose(builder: StringBuilder, value: String?, end: Char): String =
        builder.append(value).append(end).toString()

    /** Appends [value] and [end]. */
    @JvmStatic
    fun appendAndClose(builder: StringBuilder, value: String?, end: String): String =
        builder.append(value).append(end).toString()
}
