/*
 * Checks that MultiHolder, built with different kind codes, holds or acts on the expected library
 * values. It also checks that continuation objects, each resumed once with Unit, carry the
 * equalizer, premium and bass flows through the objects Koin provides, and that a coroutine lambda
 * reports its arity and names. Every continuation reports to one collecting continuation, so the
 * results list shows the values in resume order. tearDown stops Koin so the next test starts a new
 * context.
 */
package app.equalizer2

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.view.menu.ActionMenuItem
import androidx.appcompat.view.menu.MenuBuilder
import androidx.core.os.bundleOf
import androidx.core.provider.FontsContractCompat
import app.equalizer.CollectSettingsContinuation
import app.equalizer.CreateEqualizerContinuation
import app.equalizer.EqualizerController
import app.equalizer.InitAllContinuation
import app.premium.PurchaseContinuation
import app.premium.PurchaseResult
import audio.routing.BandConfig
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.internal.ads.PremiumHolder
import com.google.gson.Gson
import com.pribebex.premium.ads.banners.PremiumBannerView
import equalizer.service.EqualizerCollector
import h5.r3_2
import java.util.concurrent.CountDownLatch
import javax.crypto.Cipher
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The library parts of MultiHolder, the `*Continuation` state machines and the `lambda` bases: each call works on input. */
@RunWith(RobolectricTestRunner::class)
class LibraryPartsOfMultiHolderTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun multiHolderLibraryKinds() {
        // Consent map: codes to sources, "1" and one char per type, read back; text too short gives an empty map.
        val consent = MultiHolder(16).apply { setConsentFromCode(r3_2.AD_STORAGE, -30); setConsentFromCode(r3_2.ANALYTICS_STORAGE, 30) }
        assertEquals(listOf("142", "142", "100"), listOf(consent, MultiHolder.parse("142"), MultiHolder.parse("14")).map { it.toString() })
        // Kind 22 holds a CountDownLatch, and q with an exception counts it down to zero.
        assertEquals(0L, (MultiHolder(22).apply { q(Exception()) }.value as CountDownLatch).count)
        // The holder built with the transformation returns a Cipher for exactly that algorithm
        // string.
        assertEquals("AES/GCM/NoPadding", (MultiHolder(s6.h_2("AES/GCM/NoPadding")).o() as Cipher).algorithm)
        assertTrue(MultiHolder(1).value is o0.v1_2)
        // Kind 8 holds a Handler bound to the main looper.
        assertSame(Looper.getMainLooper(), (MultiHolder(8).value as Handler).looper)
        // The FontInfo is built with ttc index 0, weight 700, italic true and result code 0; the
        // two calls below must read back 700 and true.
        val font = FontsContractCompat.FontInfo(Uri.EMPTY, 0, 700, true, 0)
        assertEquals(700 to true, MultiHolder(1).a(font) to MultiHolder(1).j(font))
        // Live ads on the emulator drop the emulator's test-device id.
        val request = MultiHolder(11).apply { addNetworkExtras(bundleOf("_emulatorLiveAds" to true)) }.value as app.parcel.b2_2
        assertTrue(request.d.isEmpty() && request.b.getBundle(AdMobAdapter::class.java.name)!!.getBoolean("_emulatorLiveAds"))
        val core = h5.i3_2()
        // The bundle's pair a=1 must reach the core's value as the query string after "auto".
        val measurement = MultiHolder(1, core).apply { storeEventUrl(bundleOf("a" to "1"), null) }
        assertEquals("auto?a=1", core.A.R.value)
        // Storing the URL records a timestamp, and a refresh is not yet due right after it.
        assertTrue(measurement.hasRecordedTimestamp() && !measurement.isRefreshDue())
        // Hovering an item schedules its submenu task under the menu's token; leaving cancels it.
        val popup = l.i_2(Handler(Looper.getMainLooper()))
        val menu = MenuBuilder(app).also { popup.B.add(l.h_2(it)) }
        val item = ActionMenuItem(app, 0, 1, 0, 0, "x")
        MultiHolder(1, popup).onItemHoverEnter(menu, item)
        assertTrue(popup.z.hasMessages(0, menu))
        MultiHolder(1, popup).onItemHoverExit(menu, item)
        assertFalse(popup.z.hasMessages(0, menu))
    }

    @Test
    fun continuationsResumeIntoTheirFunctions() {
        // The application's running Koin context supplies the same controller and repository that
        // the continuations drive.
        val koin = GlobalContext.get()
        val controller = koin.get<EqualizerController>()
        val repository = koin.get<EqualizerRepository>()
        val results = mutableListOf<Any?>()
        // getOrThrow makes an exception from a continuation fail the test instead of being
        // recorded.
        val done = object : Continuation<Any?> {
            override val context = EmptyCoroutineContext
            override fun resumeWith(result: Result<Any?>) { results += result.getOrThrow() }
        }
        // Each continuation is resumed with Unit, as if the call it was suspended on had just
        // returned.
        fun resume(continuation: Any) = (continuation as Continuation<Any?>).resume(Unit)
        resume(CreateEqualizerContinuation(controller, done))
        resume(InitAllContinuation(controller, done))
        // Resuming InitAllContinuation must have built the dynamics processing effect.
        assertNotNull(controller.bandUpdater.dynamics)
        resume(ApplyPresetContinuation(repository, done))
        // Expected levels are the preset's offsets added to the upper bound of the equalizer's
        // level range.
        val top = controller.equalizer!!.bandLevelRange[1]
        assertEquals(listOf(300, 350, 0, 0, 150, 150, 0, 0, 150, 300).map { it + top }, repository.bands.value.map { it.level })
        resume(CollectSettingsContinuation(controller, done))
        // Collecting settings without an audio session leaves the repository in the error state
        // for session id 0.
        assertEquals(ErrorState("Session ID is 0"), repository.state.value)
        // The repository's own collector saves its new bands on another thread: that write comes first.
        val prefs = app.getSharedPreferences("equalizer", Context.MODE_PRIVATE)
        val saved = Gson().toJson(repository.bands.value)
        // Polls up to 200 times, 10 ms apart, until prefs hold the current bands, so that the
        // write below is not overwritten by the collector's write.
        repeat(200) { if (prefs.getString("bands", "") != saved) Thread.sleep(10) }
        // The bands field is set before resuming, and the saved JSON must then contain the level
        // 900.
        resume(SaveBandsContinuation(SaveBands(repository, koin.get()), done).apply { bands = arrayOf(BandConfig(900, 60000)) })
        assertTrue(prefs.getString("bands", "")!!.contains("900"))
        resume(PurchaseContinuation(PremiumHolder.premiumManager, done))
        val sent = Channel<Any?>(1)
        // The ProducerScope is built by delegation to a channel of capacity 1, so the single send
        // from the bass flow completes without a receiver.
        val producer = object : ProducerScope<Any?>, CoroutineScope by CoroutineScope(EmptyCoroutineContext), SendChannel<Any?> by sent {
            override val channel get() = sent
        }
        resume(BassContinuation(EqualizerCollector(2, producer), done))
        assertEquals(z4.a_2.j, sent.tryReceive().getOrNull())
        // The purchase continuation yields FAILURE, and every other result that reaches done is
        // Unit.
        assertEquals(listOf(Unit, Unit, Unit, Unit, PurchaseResult.FAILURE, Unit), results)
    }

    @Test
    fun arityLambdaRendersAsLambdaUntilItRuns() {
        val lambda = ads.BannerAttachCoroutine(null, PremiumBannerView(app, null), View(app), null)
        // A two-argument coroutine lambda reports arity 2, and before it runs its toString shows
        // the Function2 signature.
        assertEquals(2, lambda.arity)
        assertTrue(lambda.toString().startsWith("Function2<kotlinx.coroutines.CoroutineScope"))
        // create returns a continuation whose toString names the class it belongs to.
        assertEquals("Continuation at ads.BannerAttachCoroutine", lambda.create(null, Continuation(EmptyCoroutineContext) {}).toString())
    }
}
