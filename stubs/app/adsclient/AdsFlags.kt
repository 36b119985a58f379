// Stand-in for AdMob's flag registry (zzba.zzc()): with no flag server, every flag reads its default.
package app.adsclient

import com.google.android.gms.internal.ads.ne

class AdsFlags {
    val reader = Reader()

    class Reader {
        fun get(flag: ne): Any? = flag.default
    }

    companion object {
        @JvmField
        val instance = AdsFlags()
    }
}
