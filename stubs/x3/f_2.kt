// Stand-in for AdMob's AdSize (minified x3.f_2): width and height in dp, and the flag that marks an adaptive size.
package x3

class f_2(val width: Int, val height: Int) {
    /** Set for anchored adaptive sizes. */
    @JvmField
    var d: Boolean = false

    override fun toString(): String = "${width}x$height"

    companion object {
        /** INVALID */
        @JvmField
        val l = f_2(0, 0)

        /** MEDIUM_RECTANGLE */
        @JvmField
        val j = f_2(300, 250)
    }
}
