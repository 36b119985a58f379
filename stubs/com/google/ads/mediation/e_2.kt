// Stand-in for the R8-merged AdListener that the banner coroutine installs: it resumes the waiting coroutine with
// the loaded ad view, or with null when the load fails ("no ad").
package com.google.ads.mediation

import admob.AdmobBanner
import android.view.ViewGroup
import kotlin.coroutines.Continuation

class e_2(val continuation: Continuation<Any?>, val banner: AdmobBanner) : x3.c_2() {
    override fun onAdLoaded() {
        continuation.resumeWith(Result.success(banner.adView as ViewGroup?))
    }

    override fun onAdFailedToLoad(code: Int, message: String) {
        continuation.resumeWith(Result.success(null))
    }
}
