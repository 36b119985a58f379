// Stand-in for AdMob's client-side flags (minified mf, zzbdm): j() reads the value, here the default.
package com.google.android.gms.internal.ads

class mf(val name: String, private val value: Any?) {
    fun j(): Any? = value

    companion object {
        /** Initialise on the background executor. */
        @JvmField
        val a = mf("gads:init:bg_executor", false)

        /** Initialise on the single-thread executor. */
        @JvmField
        val b = mf("gads:init:single_thread_executor", false)
    }
}
