// Stand-in for AdMob's executors (minified ur, zzcae): a runs on a background pool, b on a single thread.
package com.google.android.gms.internal.ads

import java.util.concurrent.Executor
import java.util.concurrent.Executors

class ur {
    companion object {
        @JvmField
        val a: Executor = Executors.newCachedThreadPool { Thread(it, "ads-init").apply { isDaemon = true } }

        @JvmField
        val b: Executor = Executors.newSingleThreadExecutor { Thread(it, "ads-init-single").apply { isDaemon = true } }
    }
}
