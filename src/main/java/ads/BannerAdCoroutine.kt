/*
 * Loads a banner ad for a PremiumBannerView and then attaches it, written as a hand-built
 * coroutine whose state is kept in label. At step 0 it checks the remote ad provider. For AdMob it
 * builds the ad view, picks a size, sets the unit id and listener, and starts BannerLoadCoroutine.
 * It then waits on a continuation that the listener completes. After that step, or at once for any
 * other provider, it runs BannerAttachCoroutine on the main dispatcher with the loaded ViewGroup
 * (or null), the banner and container.
 */
package ads

import admob.AdmobBanner
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.internal.ads.PremiumHolder
import com.pribebex.premium.ads.banners.PremiumBannerView
import lambda.ArityLambda
import app.config.Config
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import util.throwOnFailure

/**
 * Loads a banner for [banner] and then hands the loaded view, together with [container], to the attaching coroutine.
 */
class BannerAdCoroutine(
    val banner: PremiumBannerView,
    val container: View,
    completion: Continuation<Any?>?
) : ArityLambda(2, completion), (CoroutineScope, Continuation<Any?>) -> Any? {

    /** Current step of the coroutine: 0 before start, 1 while loading, 2 while attaching. */
    var label = 0

    /**
     * Builds a fresh coroutine over the same banner and container with the given completion, so
     * each run starts at label 0; value is ignored.
     */
    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        return BannerAdCoroutine(banner, container, completion)
    }

    /**
     * Resumed results arrive here: label 1 means the ad load finished and falls through to
     * attaching, and label 2 means attaching finished.
     */
    override fun invokeSuspend(result: Any?): Any? {
        var outcome = result
        when (label) {
            0 -> {
                outcome.throwOnFailure()
                label = 1
                // With any other provider, outcome becomes null and the attach step still runs,
                // with a null group.
                if (Config.remoteValue("admob", "ad_provider") == "admob") { // Load an AdMob banner and wait until its listener reports the result.
                    val appContext = banner.context
                    val bannerContainer = AdmobBanner(appContext)
                    val sizeType = t.h_2.c(2)[banner.adSize]
                    // The listener later completes this continuation with the load result; that
                    // result re-enters invokeSuspend at label 1.
                    val continuation = q9.g_2(1, intercepted())
                    continuation.q()
                    val adView: x3.j_2 = x3.h_2(appContext)
                    bannerContainer.adView = adView
                    val size: x3.f_2
                    if (sizeType == 1) { // Adaptive
                        val density = Resources.getSystem().displayMetrics.density
                        val width = (Resources.getSystem().displayMetrics.widthPixels / density).toInt()
                        // Prefers the application context's resources for the screen height, while
                        // the width comes from the system resources.
                        val resources: Resources? = (appContext.applicationContext ?: appContext).resources
                        val displayMetrics = resources?.displayMetrics
                        // Screen height in dp, or -1 when it cannot be determined.
                        val screenHeight = if (resources != null && displayMetrics != null && resources.configuration != null) {
                            Math.round(displayMetrics.heightPixels / displayMetrics.density)
                        } else {
                            -1
                        }
                        if (screenHeight == -1) {
                            size = x3.f_2.l
                        } else {
                            // The banner takes at most 15% of the screen height and 90dp, at least 50dp.
                            val maxHeight = Math.min(90, Math.round(screenHeight * 0.15F))
                            // Height follows the width bands; for example, width 411dp and screen
                            // height 891dp give maxHeight min(90, 134) = 90 and height
                            // round(411/320*50) = 64, so the size is 411x64.
                            val height = if (width > 655) {
                                Math.round(width / 728.0F * 90.0F)
                            } else if (width > 632) {
                                81
                            } else if (width > 526) {
                                Math.round(width / 468.0F * 60.0F)
                            } else if (width > 432) {
                                68
                            } else {
                                Math.round(width / 320.0F * 50.0F)
                            }
                            size = x3.f_2(width, Math.max(Math.min(height, maxHeight), 50))
                        }
                        if (size !== x3.f_2.l) size.d = true // INVALID is shared: it stays unflagged
                    } else { // Medium rectangle
                        size = x3.f_2.j
                    }
                    adView.setAdSize(size)
                    val unitView = bannerContainer.adView as x3.h_2?
                    if (unitView != null) {
                        val config = PremiumHolder.adConfig
                        // When showTestAds is set, a fixed unit id replaces the configured
                        // bannerAdUnit.
                        unitView.setAdUnitId(if (config.showTestAds) "ca-app-pub-3940256099942544/6300978111" else config.bannerAdUnit)
                    }
                    val request = x3.e_2(p8.j0_2(11))
                    val listenerView = bannerContainer.adView as x3.h_2?
                    listenerView?.setAdListener(com.google.ads.mediation.e_2(continuation, bannerContainer))
                    // The load runs in its own main-dispatcher scope, so this coroutine only waits
                    // on the continuation and does not drive the load itself.
                    y5.n_2.L(CoroutineScope(Dispatchers.Main), null, 0, BannerLoadCoroutine(bannerContainer, request, null), 3)
                    // Either the result is already available or COROUTINE_SUSPENDED is returned,
                    // and the check below handles that case.
                    outcome = continuation.p()
                } else {
                    outcome = null
                }
                if (outcome === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> outcome.throwOnFailure()
            2 -> {
                outcome.throwOnFailure()
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // The loaded banner, or null when another ad provider is configured.
        val group = outcome as ViewGroup?
        label = 2
        // Passes this as the completion, so when the attach finishes the coroutine resumes at
        // label 2 and returns Unit.
        if (y5.n_2.e0(Dispatchers.Main, BannerAttachCoroutine(group, banner, container, null), this) === COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
        }
        return Unit
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Any?>): Any? {
        // Each call creates a new instance, so one BannerAdCoroutine can be invoked more than once
        // without its label being shared.
        return (create(scope, completion) as BannerAdCoroutine).invokeSuspend(Unit)
    }
}
