// Stand-in for kotlin.jvm.functions.Function0 as R8 outlined it: a no-argument callback (the interstitial's
// onComplete / onAdClosed).
package callbacks

fun interface Callback0 {
    fun invoke()
}
