// Stand-in for R8's unboxed-enum values() of the premium SDK's banner size enum: n sizes numbered from 1
// (1 = anchored adaptive, 2 = medium rectangle), indexed by the adSize attr (0 or 1).
package lookup

object AdSizeLookup {
    @JvmStatic
    fun values(count: Int): IntArray = IntArray(count) { it + 1 }
}
