// Stand-in for the minified class v4_2 that R8 merged into play-services-measurement's package: here it is the base of
// the app's equalizer states (Placeholder, ErrorState) and holds kotlinx.coroutines' delay as f. The kind given to
// the constructor only tells the merged classes apart.
package com.google.android.gms.internal.measurement

import kotlinx.coroutines.delay

open class v4_2(@JvmField val kind: Int) {
    companion object {
        /** delay(millis). */
        @JvmStatic
        suspend fun f(millis: Long) = delay(millis)
    }
}
