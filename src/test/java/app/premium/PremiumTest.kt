/*
 * Drives the premium flow through PremiumHolder's manager, the paywall activity and the splash
 * screen. Purchases come from b3.e_2.owned, which the tests fill and tearDown clears. Billing
 * answers arrive on a background scope, so waitFor keeps running the main looper until a condition
 * holds. answer captures the value that a billing callback passes to its continuation. The later
 * tests check offer period parsing, the provider choice that follows AdConfig, and the mapping
 * from queried purchase states to PremiumState.
 */
package app.premium

import android.os.Looper.getMainLooper
import android.widget.Button
import android.widget.TextView
import app.ads.AdConfig
import b3.l_2
import b3.p_2
import b3.q_2
import b3.r_2
import b3.s_2
import com.android.billingclient.api.Purchase
import com.google.android.gms.internal.ads.PremiumHolder
import com.pelravel.equalizer.R
import com.pelravel.equalizer.ui.main.MainActivity
import com.pribebex.premium.PremiumSplashActivity
import com.pribebex.premium.purchases.PremiumActivity
import java.time.Duration
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The premium jobs through App, the paywall and the splash, then the billing rules they rest on. */
@RunWith(RobolectricTestRunner::class)
class PremiumTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        stopKoin()
        // Purchases added to the shared owned list would otherwise carry into the next test.
        b3.e_2.owned.clear()
    }

    /** Billing ready runs on a background scope: its answers reach the main thread as posted values. */
    private fun waitFor(done: () -> Boolean) {
        // Tries up to 200 times, 10 ms apart, running posted main-thread work before each check,
        // and fails with "timed out" after that.
        repeat(200) { shadowOf(getMainLooper()).idle(); if (done()) return; Thread.sleep(10) }
        assertTrue("timed out", done())
    }

    /**
     * The JSON's purchaseState is the only varying field; queriedPurchasesMapToState expects 1 to
     * mean PREMIUM and 4 PENDING.
     */
    private fun purchase(state: Int) = Purchase("""{"purchaseState":$state,"acknowledged":false,"purchaseToken":"t"}""", "")

    /** The suspend answer a billing callback gives, resumed before it is asked for. */
    private fun answer(call: (Continuation<Any?>) -> Unit): Any? {
        var value: Any? = null
        // value is set only if the callback resumes the continuation before call returns;
        // otherwise answer returns null.
        call(Continuation(EmptyCoroutineContext) { value = it.getOrThrow() })
        return value
    }

    @Test
    fun paywallBuysAndStateSurvivesRestart() {
        val manager = PremiumHolder.premiumManager!!
        assertEquals(PremiumState.NONE, manager.state.value)
        // The paywall reads the provider's state, so it must be loaded before the activity is
        // built.
        waitFor { manager.provider.state.value != null }
        val paywall = Robolectric.buildActivity(PremiumActivity::class.java).setup().get()
        val buy = paywall.findViewById<Button>(R.id.premium_buy)
        // The offer text is built from the product details: a 14-day trial, then $4.99 per month.
        assertEquals("14 day free trial, then $4.99 every 1 month", paywall.findViewById<TextView>(R.id.premium_offer).text)

        // With no owned purchase, the buy fails: the status shows the failure text, the state
        // stays NONE and the paywall stays open.
        buy.performClick()
        assertEquals(app.getString(R.string.premium_purchase_failed), paywall.findViewById<TextView>(R.id.premium_status).text)
        assertEquals(PremiumState.NONE, manager.state.value)
        assertFalse(paywall.isFinishing)

        b3.e_2.owned += purchase(1)
        // An owned purchase in state 1 makes the buy succeed: the state becomes PREMIUM and the
        // paywall finishes.
        buy.performClick()
        assertEquals(PremiumState.PREMIUM, manager.state.value)
        assertTrue(paywall.isFinishing)

        // Restart: the saved state comes first, then the queried one (the purchase is gone) replaces it.
        b3.e_2.owned.clear()
        val restarted = PremiumManager(app)
        // A new manager first reads the saved PREMIUM state.
        assertEquals(PremiumState.PREMIUM, restarted.state.value)
        // The query then finds no purchase and replaces the state with NONE, which is saved as 0.
        waitFor { restarted.state.value == PremiumState.NONE }
        assertEquals(0, app.getSharedPreferences("premium_shared_preferences", 0).getInt("last_purchase_state", -1))
    }

    @Test
    fun splashWaitsThenOpensMain() {
        val splash = Robolectric.buildActivity(PremiumSplashActivity::class.java).create().get()
        // Nothing is started at 2999 ms; the next millisecond, 3000 ms in, starts MainActivity and
        // finishes the splash.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2999))
        assertNull(shadowOf(app).nextStartedActivity)
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1))
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun periodsParse() {
        fun offer(trial: String, period: String) = answer {
            val phases = p_2(listOf(q_2("Free", 0, trial), q_2("$1", 1, period)))
            // The second phase's period is taken as the billing period and the first as the trial.
            ProductDetailsCallback(it, PremiumStore(app, {}, {})).a(l_2(0), listOf(s_2(arrayListOf(r_2("o", phases)))))
        }
        // ISO 8601 periods: P3D and P1M yield the counts 3 and 1 with the units day and month.
        assertEquals(PremiumOffer(3, 1, "$1", "day", "month"), offer("P3D", "P1M"))
        assertEquals(PremiumOffer(14, 14, "$1", "day", "day"), offer("P14D", "P14D"))
    }

    @Test
    fun providerFollowsRevenueCatAppId() {
        assertTrue(PremiumHolder.premiumManager!!.provider is PremiumStore)
        PremiumHolder.adConfig = AdConfig("b", "i").also {
            // revenueCatAppId is private and not in the constructor, so reflection sets it.
            AdConfig::class.java.getDeclaredField("revenueCatAppId").apply { isAccessible = true }.set(it, "appl_key")
        }
        // With that app id set, a new manager picks PurchasesBillingProvider instead of
        // PremiumStore.
        assertTrue(PremiumManager(app).provider is PurchasesBillingProvider)
    }

    @Test
    fun queriedPurchasesMapToState() {
        fun state(vararg states: Int) = answer { PurchasesCallback(it).a(l_2(0), states.map(::purchase)) }
        assertEquals(PremiumState.PREMIUM, state(1))
        assertEquals(PremiumState.PENDING, state(4))
        assertEquals(PremiumState.NONE, state())
        // PREMIUM wins over PENDING in a mixed list, and an empty list gives NONE.
        assertEquals(PremiumState.PREMIUM, state(4, 1))
    }
}
