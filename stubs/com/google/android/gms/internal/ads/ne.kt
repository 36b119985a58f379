// Stand-in for AdMob's flag definitions (minified ne, zzbbm): a flag is a name and a default.
package com.google.android.gms.internal.ads

import android.content.Context

class ne(val name: String, val default: Any?) {
    companion object {
        /** Initialise on a background thread. */
        @JvmField
        val Q8 = ne("gads:init:init_on_bg_thread", true)

        /** Loads flag values for [context]; with no flag server the defaults stay. */
        @JvmStatic
        fun a(context: Context) {
        }
    }
}
