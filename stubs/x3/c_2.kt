// Stand-in for AdMob's AdListener (minified x3.c_2): the load callbacks an ad view reports to.
package x3

abstract class c_2 {
    open fun onAdLoaded() {}

    /** [code] is AdMob's error code (3 = no fill). */
    open fun onAdFailedToLoad(code: Int, message: String) {}
}
