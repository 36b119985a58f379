// Stand-in for the same banner size enum values() under its minified name t.h_2.c; hands on to AdSizeLookup.
package t

import lookup.AdSizeLookup

object h_2 {
    @JvmStatic
    fun c(count: Int): IntArray = AdSizeLookup.values(count)
}
