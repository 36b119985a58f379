/*
 * Swaps the banner's placeholder for a loaded ad view when run. The body never suspends, so invoke
 * makes a copy bound to the given completion and runs it straight through to Unit.
 */
package ads

import android.view.View
import android.view.ViewGroup
import com.pribebex.premium.ads.banners.PremiumBannerView
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import lambda.ArityLambda
import util.throwOnFailure

/**
 * Puts a loaded banner [adView] in place of the grey [placeholder] and stops the shimmer. Without an ad (no fill,
 * or another ad provider) the placeholder and its shimmer stay, so the reserved height does not jump.
 */
class BannerAttachCoroutine(
    val adView: ViewGroup?,
    val banner: PremiumBannerView,
    val placeholder: View,
    completion: Continuation<Any?>?
) : ArityLambda(2, completion), (CoroutineScope, Continuation<Any?>) -> Any? {

    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        return BannerAttachCoroutine(adView, banner, placeholder, completion)
    }

    override fun invokeSuspend(result: Any?): Any? {
        // A failed result is thrown again before any view is touched.
        result.throwOnFailure()
        if (adView != null) {
            // The steps run in this order: the placeholder is removed and its shimmer stopped,
            // drawing is turned off, and the ad view is added last.
            banner.removeView(placeholder)
            banner.stopAnimation()
            banner.drawEnabled = false
            banner.addView(adView)
        }
        return Unit
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Any?>): Any? {
        // create ignores the scope value and copies the three views, so each invocation runs on
        // its own instance.
        return (create(scope, completion) as BannerAttachCoroutine).invokeSuspend(Unit)
    }
}
