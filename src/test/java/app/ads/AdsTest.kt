/*
 * Robolectric tests of ads under premium gating. They check that ads initialization logged and
 * reported its status, that the main screen's banner keeps a placeholder and loads once, and that
 * the upsell appears only for unpaid users. They also check that an interstitial always calls its
 * completion and that a medium rectangle reserves its height. Premium is switched by passing
 * states to e on the manager's state, and waitFor polls because loads and coroutines finish on the
 * main looper later.
 */
package app.ads

import admob.AdManager
import adsdk.LoadedInterstitial
import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.adsclient.AdsSettingManager
import app.premium.PremiumState
import com.google.android.gms.internal.ads.PremiumHolder
import com.pelravel.equalizer.R
import com.pelravel.equalizer.ui.main.MainActivity
import com.pribebex.premium.ads.banners.PremiumBannerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import util.dpToPx

/** Ads gated by premium: the ads SDK stand-in answers "no ad", the billing stand-in unpaid. */
@RunWith(RobolectricTestRunner::class)
class AdsTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = stopKoin()

    /**
     * Polls up to 300 times with 10 ms sleeps, about 3 s in all, idling the main looper each time
     * so posted work runs; it fails with the given message if the condition never holds.
     */
    private fun waitFor(what: String, cond: () -> Boolean) {
        repeat(300) { ShadowLooper.idleMainLooper(); if (cond()) return; Thread.sleep(10) }
        fail(what)
    }

    /**
     * Counts the banner load failures logged under the Ads tag; here every load ends in no ad, so
     * each load shows up in this count.
     */
    private fun bannerLoads() = ShadowLog.getLogsForTag("Ads").count { it.msg == "Ad failed to load : 3" }

    @Test
    fun adsInitReportsStatus() {
        // Nothing in this test starts ads, so the log line and status must come from startup.
        assertTrue(ShadowLog.getLogsForTag("Ads").any { it.msg == "Ads initialized: {com.google.android.gms.ads.MobileAds=READY}" })
        assertEquals(mapOf("com.google.android.gms.ads.MobileAds" to "READY"), AdsSettingManager.getInstance().getStatus())
        assertTrue(AdManager.isInitialized)
        assertNotNull(PremiumHolder.premiumManager)
    }

    @Test
    fun bannerPlaceholderAndOneLoadForUnpaidHiddenForPremium() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The banner is expected as the last child of the layout root.
        val root = main.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        val banner = root.getChildAt(root.childCount - 1) as PremiumBannerView
        waitFor("one banner load") { bannerLoads() == 1 }
        // A short sleep and an idle give any second load the chance to appear before the counts
        // are checked.
        Thread.sleep(100); ShadowLooper.idleMainLooper()
        // "No ad": the grey placeholder stays at the adaptive banner's 70dp.
        assertEquals(View.VISIBLE, banner.visibility)
        assertEquals(70.dpToPx(), banner.minimumHeight)
        assertEquals(1, banner.childCount)
        assertEquals(0xFFCCCCCC.toInt(), (banner.getChildAt(0).background as ColorDrawable).color)
        // Passing PREMIUM must hide the banner at once, without idling the looper.
        PremiumHolder.premiumManager!!.state.e(PremiumState.PREMIUM)
        assertEquals(View.GONE, banner.visibility)
        // Back to unpaid: shown again with the same placeholder, no second one.
        PremiumHolder.premiumManager!!.state.e(PremiumState.NONE)
        assertEquals(View.VISIBLE, banner.visibility)
        assertEquals(1, banner.childCount)
        // Still one load: going back to NONE does not request another ad.
        assertEquals(1, bannerLoads())
    }

    @Test
    fun upsellDialogOnMainScreenForUnpaidOnly() {
        fun upsells() = ShadowDialog.getShownDialogs().count {
            // Counts shown dialogs whose message view carries the upsell text.
            it.findViewById<TextView>(android.R.id.message)?.text == app.getString(R.string.premium_dialog_message)
        }
        Robolectric.buildActivity(MainActivity::class.java).setup()
        waitFor("the upsell") { upsells() == 1 }
        // The second main screen is created after PREMIUM, so it must not add an upsell.
        PremiumHolder.premiumManager!!.state.e(PremiumState.PREMIUM)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // Gives the upsell coroutine time to run before the dialogs are counted.
        Thread.sleep(100); ShadowLooper.idleMainLooper()
        assertEquals(1, upsells())
    }

    @Test
    fun interstitialCompletesOnEveryPathWithinCapping() {
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        var done = 0
        // Calls invokeSuspend directly so each path runs at once; done counts the completions.
        val show = { InterstitialShowCoroutine(activity, { done++ }, null).invokeSuspend(Unit) }
        val ads = AdManager.interstitials!!
        // No ad loaded ("no fill"): the caller goes on.
        show(); assertEquals(1, done)
        // Shown 10 s ago: within the default 30 s a loaded ad waits.
        ads.preferences.edit().putLong("interstitial_last_shown", System.currentTimeMillis() - 10_000).commit()
        // A loaded ad last shown 10 s ago is still inside the capping, so it is kept, and the
        // caller continues anyway.
        ads.loadedAd = LoadedInterstitial(ads)
        show(); assertEquals(2, done); assertNotNull(ads.loadedAd)
        // A remote capping of 5 s lets it show; closing it completes.
        app.getSharedPreferences("remote_config", 0).edit().putInt("interstitial_capping_sec", 5).commit()
        // With a 5 s capping the 10 s gap is enough: the ad is shown and consumed, and closing it
        // completes.
        show(); assertEquals(3, done); assertNull(ads.loadedAd)
        // PREMIUM or ads not initialized: nothing shown, the caller goes on.
        ads.loadedAd = LoadedInterstitial(ads)
        // Resets the last-shown time so that only premium or the initialization flag can hold the
        // ad back.
        ads.preferences.edit().putLong("interstitial_last_shown", 0).commit()
        PremiumHolder.premiumManager!!.state.e(PremiumState.PREMIUM)
        show(); assertEquals(4, done); assertNotNull(ads.loadedAd)
        PremiumHolder.premiumManager!!.state.e(PremiumState.NONE)
        // An uninitialized AdManager acts like premium: nothing is shown, the ad stays loaded, and
        // the caller still goes on.
        AdManager.isInitialized = false
        show(); assertEquals(5, done); assertNotNull(ads.loadedAd)
    }

    @Test
    fun mediumRectangleReserves250dp() {
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.adSize, "medium_rectangle").build()
        // A medium rectangle is 250 dp tall, so premiumMinHeight equals 250 dp converted to
        // pixels.
        assertEquals(250.dpToPx(), PremiumBannerView(app, attrs).premiumMinHeight)
    }
}
