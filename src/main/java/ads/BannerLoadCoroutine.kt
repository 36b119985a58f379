/*
 * Wraps one call to the ad view's loadAd in a suspend lambda, so a caller can launch it on a
 * dispatcher of its choice. invoke copies the lambda with the new completion and runs the body at
 * once, returning Unit.
 */
package ads

import admob.AdmobBanner
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import lambda.ArityLambda
import util.throwOnFailure

/**
 * Starts the banner request on the main thread. It does not wait for the answer: the ad view reports it to the
 * listener that BannerAdCoroutine installed, which resumes that coroutine.
 */
class BannerLoadCoroutine(
    val bannerContainer: AdmobBanner,
    val request: x3.e_2,
    completion: Continuation<Any?>?
) : ArityLambda(2, completion), (CoroutineScope, Continuation<Any?>) -> Any? {

    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        return BannerLoadCoroutine(bannerContainer, request, completion)
    }

    override fun invokeSuspend(result: Any?): Any? {
        result.throwOnFailure()
        // If the container has no ad view, the call does nothing.
        bannerContainer.adView?.loadAd(request)
        return Unit
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Any?>): Any? {
        return (create(scope, completion) as BannerLoadCoroutine).invokeSuspend(Unit)
    }
}
