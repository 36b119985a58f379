package app.purchase

import android.view.View
import androidx.core.view.ViewCompat
import app.di.ModuleDefinitions
import app.premium.PremiumManager
import app.premium.PremiumState
import app.premium.PurchasesBillingProvider
import com.pelravel.equalizer.App
import com.revenuecat.purchases.CustomerInfo
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Lambda
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.logger.Level
import org.koin.core.module.Module

/**
 * One-argument lambdas merged into a single class: [kind] selects the body that runs
 * and [payload] is the value that body captured.
 */
class SwitchLambda(
    val kind: Int,
    val payload: Any?,
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * The casts below are unchecked, so a payload or argument of the wrong type only fails when it
     * is used.
     */
    @Suppress("UNCHECKED_CAST")
    @OptIn(KoinInternalApi::class)
    override fun invoke(p1: Any?): Any? = when (kind) {
        // keeps an entry only if its view's transition name is one of the given names
        0 -> {
            // The cast throws if the entry's value is not a View.
            val entry = p1 as Map.Entry<*, *>
            (payload as Collection<String>).contains(ViewCompat.getTransitionName(entry.value as View))
        }

        // publishes the new state and stores it as an int in the provider's preferences
        1 -> {
            val premiumState = p1 as PremiumState
            val manager = payload as PremiumManager
            manager.state.e(premiumState)
            val provider = manager.provider
            // Only ordinals 1 to 3 keep their own number; ordinal 0 and any later state are stored
            // as 0.
            val stateValue = when (premiumState.ordinal) {
                1 -> 1
                2 -> 2
                3 -> 3
                else -> 0
            }
            // apply() writes the preference in the background, so a read right after may not see
            // the new value yet.
            provider.preferences.edit().putInt("last_purchase_state", stateValue).apply()
            Unit
        }

        // a purchases error resumes the waiting coroutine with null
        2 -> {
            (payload as Continuation<Any?>).resume(null)
            Unit
        }

        3 -> {
            val info = p1 as CustomerInfo
            // Any active subscription counts as premium, whichever one it is.
            val isPremium = !info.activeSubscriptions.isEmpty()
            val provider = payload as PurchasesBillingProvider
            provider.onStateChanged(if (isPremium) PremiumState.PREMIUM else PremiumState.NONE)
            Unit
        }

        // loads the Android context module, then the app module; the latter is timed
        // when the logger is at INFO level
        4 -> {
            // Arguments are a Koin application and the captured App.
            val koinApplication = p1 as ca.a_2
            val app = payload as App
            val koin = koinApplication.a
            val info = Level.INFO
            if (koin.logger.isAt(info)) {
                koin.logger.isAt(info)
            }
            val contextModule = Module(false)
            z9.b_2(app, 0).invoke(contextModule)
            // The context module is loaded with override set to true, before the app module, so
            // the app module's definitions load on top of it.
            koin.loadModules(listOf(contextModule), true, false)
            val modules = listOf(ModuleDefinitions.appModule)
            val allowOverride = koinApplication.b
            if (koin.logger.isAt(info)) {
                val start = System.nanoTime()
                koin.loadModules(modules, allowOverride, false)
                // Nanoseconds become milliseconds, for example 2,500,000 ns gives 2.5.
                val duration = (System.nanoTime() - start) / 1E06
                val size = koin.instanceRegistry.instances.size
                val message = "Started $size definitions in $duration ms"
                koin.logger.info(message)
            } else {
                koin.loadModules(modules, allowOverride, false)
            }
            Unit
        }

        // Guards against a collection that contains itself, which would otherwise recurse forever
        // when printed.
        5 -> if (p1 === payload) "(this Collection)" else p1.toString()

        // The range is inclusive: 0..2 on "abcd" gives "abc".
        7 -> (payload as CharSequence).substring(p1 as IntRange)

        // (Throwable) -> Throwable?: the factory's result is kept only when it carries the
        // original message (or the original's toString() as its message); failures give null
        else -> {
            // Kind 6 and any other kind not listed above also run this body.
            val error = p1 as Throwable
            val factory = payload as (Throwable) -> Throwable
            runCatching {
                val created = factory(error)
                if (error.message != created.message && created.message != error.toString()) null else created
            }.getOrNull()
        }
    }
}
