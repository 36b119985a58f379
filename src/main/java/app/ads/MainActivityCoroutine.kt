/*
 * Checks the premium state once and, unless it reads PREMIUM, launches PremiumDialogCoroutine in a
 * new main-dispatcher scope. It does not wait for that launch, so this coroutine returns Unit at
 * once.
 */
package app.ads

import app.premium.PremiumState
import async.CoroutineUtils
import com.google.android.gms.internal.ads.PremiumHolder
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import lambda.ArityLambda
import ui.BaseActivity
import util.throwOnFailure

/**
 * Started by MainActivityLifecycleCallbacks off the main thread when the main activity is created; the premium
 * dialog is a window, so PremiumDialogCoroutine is handed back to the main thread to show it. Subscribers are not
 * offered it, as the interstitial and the banner skip them.
 */
class MainActivityCoroutine(
    val activity: BaseActivity,
    completion: Continuation<Any?>?
) : ArityLambda(2, completion), (Any?, Any?) -> Any? {

    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        return MainActivityCoroutine(activity, completion)
    }

    override fun invokeSuspend(result: Any?): Any? {
        result.throwOnFailure()
        // A missing manager or state also fails the comparison, so the dialog is launched in that
        // case too.
        if (PremiumHolder.premiumManager?.state?.e != PremiumState.PREMIUM)
            CoroutineUtils.launch(CoroutineScope(Dispatchers.Main), null, 0, PremiumDialogCoroutine(activity, null), 3)
        return Unit
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        // The parameters are untyped, so the completion is cast before create copies the activity
        // into a new instance.
        return (create(scope, completion as Continuation<Any?>) as MainActivityCoroutine).invokeSuspend(Unit)
    }
}
