/*
 * Runs the equalizer service against Robolectric's audio effect shadows, and checks that session
 * broadcasts build effects and that repository and state model changes reach them. It also checks
 * that settings persist to the "equalizer" prefs and that replaced or destroyed effects are
 * released. The later tests cover the session list rules and five-band tables. The app's
 * collectors work on background threads, so waitFor keeps running the main looper until a
 * condition holds. tearDown stops Koin so each test gets new singletons.
 */
package com.pelravel.equalizer

import android.content.Context
import android.content.Intent
import android.media.audiofx.AudioEffect
import android.media.audiofx.Equalizer
import android.media.audiofx.PresetReverb
import android.media.audiofx.Virtualizer
import app.equalizer.EqualizerController
import app.equalizer2.EqualizerRepository
import app.equalizer2.SessionManager
import audio.routing.AudioSession
import audio.routing.BandConfig
import com.google.gson.Gson
import com.pelravel.equalizer.receivers.SessionReceiver
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowPowerManager

/**
 * The equalizer on an audio session: Robolectric's effect shadows are the audio device, so the values are read
 * back from the effects (on SDK 35 the shadows don't record the session id). The receiver and the prefs writers work on background threads, hence [waitFor].
 */
@RunWith(RobolectricTestRunner::class)
class EqualizerTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The same prefs file the app's writers use, read back to check what was persisted.
     */
    private val prefs = app.getSharedPreferences("equalizer", Context.MODE_PRIVATE)
    /**
     * Resolves from the global Koin context, so these are the app's own singletons.
     */
    private inline fun <reified T : Any> get(): T = GlobalContext.get().get()

    @After
    fun tearDown() = stopKoin()

    private fun waitFor(what: String, cond: () -> Boolean) {
        // Tries up to 300 times, 10 ms apart, and fails with the given label after that.
        repeat(300) { ShadowLooper.idleMainLooper(); if (cond()) return; Thread.sleep(10) }
        fail(what)
    }

    private fun open(id: Int, pkg: String) = app.sendBroadcast(Intent(AudioEffect.ACTION_OPEN_AUDIO_EFFECT_CONTROL_SESSION)
        .putExtra(AudioEffect.EXTRA_AUDIO_SESSION, id).putExtra(AudioEffect.EXTRA_PACKAGE_NAME, pkg))

    @Test
    fun sessionBroadcastBuildsEffectsThatFollowTheSettings() {
        // Flags 0 and start id 1; the second start below uses id 2.
        val service = Robolectric.buildService(EqualizerService::class.java).create().startCommand(0, 1)
        val c = get<EqualizerController>()
        val repo = get<EqualizerRepository>()
        open(7, "com.player")
        waitFor("effects built") { c.bandUpdater.dynamics != null }
        val dp = c.bandUpdater.dynamics!!
        val eq = c.bandUpdater.equalizer!!
        val reverb = c.reverb.effect as PresetReverb
        val virt = c.virtualizer.effect as Virtualizer
        // The foreground notification names the package that opened the session.
        assertEquals("Attached to com.player", shadowOf(shadowOf(service.get()).lastForegroundNotification).contentText)
        waitFor("session persisted") { prefs.getString("session", "")!!.contains("\"sessionId\":7") }
        // Post-EQ at the band table (125 Hz moved to 145 Hz), stored level minus the device maximum; pre-EQ at bassFrequency.
        val max = repo.maxLevel.value
        val post = dp.getPostEqByChannelIndex(0)
        assertEquals(listOf(31.25f, 62.5f, 145f, 250f), (0..3).map { post.getBand(it).cutoffFrequency })
        // Band 0 keeps the default level 1500; subtracting max and dividing by 100 turns millibels
        // into decibels of gain.
        assertEquals((1500 - max) / 100f, post.getBand(0).gain)
        assertEquals(200f, dp.getPreEqByChannelIndex(0).getBand(0).cutoffFrequency)

        // Band 1 set to 900 must reach the post-EQ gain and be saved with its frequency in
        // millihertz, 62500 for 62.5 Hz.
        runBlocking { repo.setBandLevel(1, 900) }
        waitFor("band gain") { dp.getPostEqByChannelIndex(0).getBand(1).gain == (900 - max) / 100f }
        waitFor("bands persisted") { prefs.getString("bands", "")!!.contains("{\"level\":900,\"frequency\":62500}") }

        // Each effect's own switch and strength reach its own effect.
        get<app.equalizer2.BassStateModel>().apply { bassStrength.value = 6f; bassEnabled.value = true }
        get<app.equalizer2.LoudnessController>().apply { loudnessStrength.value = 3f; loudnessEnabled.value = true }
        get<app.equalizer2.VirtualizerStateModel>().apply { virtualizerStrength.value = 500f; virtualizerEnabled.value = true }
        get<app.equalizer2.ReverbController>().apply { reverbStrength.value = 2f; reverbEnabled.value = true }
        // Bass strength goes to the pre-EQ gain, loudness to the limiter's post gain, and the
        // virtualizer and reverb to their own effects.
        waitFor("effect levels") {
            dp.getPreEqByChannelIndex(0).getBand(0).gain == 6f && dp.getLimiterByChannelIndex(0).postGain == 3f &&
                virt.roundedStrength == 500.toShort() && reverb.preset == 2.toShort()
        }

        runBlocking { repo.applyPreset(9) }
        val rock = listOf(500, 400, 300, 200, 100, 200, 300, 400, 500, 500)
        // Preset 9 levels are the table values plus the top of the level range.
        assertEquals(rock.map { it + eq.bandLevelRange[1] }, repo.bands.value.map { it.level })
        waitFor("preset gain") { dp.getPostEqByChannelIndex(0).getBand(0).gain == (500 + eq.bandLevelRange[1] - max) / 100f }

        repo.enabled.value = false
        // The master switch disables all four effects and persists false.
        waitFor("master off") { listOf(dp, eq, reverb, virt).none { it.enabled } && !prefs.getBoolean("enabled", true) }

        // A newer session replaces the effects; the new ones start off, as the master switch says.
        open(9, "com.other")
        waitFor("new session") { c.bandUpdater.dynamics.let { it != null && it !== dp } }
        // The list is newest first: session 9, then 7.
        assertEquals(listOf(9, 7), get<SessionManager>().sessions.value.map { it.sessionId })
        // The old dynamics effect was released, so reading its state throws.
        assertThrows(IllegalStateException::class.java) { dp.enabled }
        listOf(c.bandUpdater.dynamics!!, c.bandUpdater.equalizer!!, c.reverb.effect, c.virtualizer.effect).forEach { assertFalse(it.enabled) }

        // A new bass frequency is saved and rebuilds the chain with the new pre-EQ cutoff.
        get<app.equalizer2.BassStateModel>().bassFrequency.value = 120f
        waitFor("re-init") { c.bandUpdater.dynamics?.getPreEqByChannelIndex(0)?.getBand(0)?.cutoffFrequency == 120f }
        waitFor("bassFrequency persisted") { prefs.getFloat("bassFrequency", 0f) == 120f }

        // initAll again releases the effects that it replaces; a repeated start keeps the one wake lock.
        val replaced = listOf(c.equalizer!!, c.reverb.effect!!, c.virtualizer.effect!!)
        // Calling initAll again releases the equalizer, reverb and virtualizer it replaces.
        runBlocking { c.initAll(9) }
        replaced.forEach { assertThrows(IllegalStateException::class.java) { it.enabled } }
        val lock = ShadowPowerManager.getLatestWakeLock()
        service.startCommand(0, 2)

        val last = c.reverb.effect!!
        // Destroying the service releases the wake lock, clears the effects and releases the last
        // reverb.
        service.destroy()
        assertFalse(lock.isHeld)
        assertNull(c.bandUpdater.dynamics)
        assertNull(c.reverb.effect)
        assertNull(c.virtualizer.effect)
        assertThrows(IllegalStateException::class.java) { last.enabled }
    }

    @Test
    fun sessionsNewestFirstOnePerPackageIgnoredAndRestored() {
        val sm = get<SessionManager>()
        // An intent with no action opens session 5, and the close intent that follows removes it,
        // leaving no entry.
        SessionReceiver().onReceive(app, Intent().putExtra(AudioEffect.EXTRA_AUDIO_SESSION, 5).putExtra(AudioEffect.EXTRA_PACKAGE_NAME, "d"))
        SessionReceiver().onReceive(app, Intent(AudioEffect.ACTION_CLOSE_AUDIO_EFFECT_CONTROL_SESSION)
            .putExtra(AudioEffect.EXTRA_AUDIO_SESSION, 5).putExtra(AudioEffect.EXTRA_PACKAGE_NAME, "d"))
        runBlocking {
            // Session 0 and the blank package are ignored, and session 3 from "a" replaces session
            // 1 and goes in front.
            listOf(AudioSession(1, "a"), AudioSession(2, "b"), AudioSession(3, "a"), AudioSession(0, "c"), AudioSession(4, " "))
                .forEach { sm.updateBand(it) }
        }
        val expected = listOf(AudioSession(3, "a"), AudioSession(2, "b"))
        waitFor("persisted") { prefs.getString("session", "")!!.contains("\"sessionId\":3") }
        assertEquals(expected, sm.sessions.value.toList())
        // A new SessionManager reads the persisted list back in the same order.
        assertEquals(expected, SessionManager(app, get()).sessions.value.toList())
    }

    @Test
    fun fiveBandTablesOutOfRangeBandAndPresetShift() {
        // Bands stored under the other band count are dropped.
        val ten = EqualizerRepository.bandFrequencies(false).map { BandConfig(1, it) }.toTypedArray()
        // Ten-band data stored under bandCount 5 doesn't match, so the repository falls back to
        // the five-band frequencies.
        prefs.edit().putInt("bandCount", 5).putString("bands", Gson().toJson(ten)).commit()
        val repo = get<EqualizerRepository>()
        assertEquals(EqualizerRepository.bandFrequencies(true), repo.bands.value.map { it.frequency })
        // "Normal" interpolated between the ten-band neighbours of each five-band frequency.
        assertEquals(listOf(346, 0, 150, 0, 262), repo.presets.value[0].second)

        // Indices -1 and 5 fall outside the five bands and are ignored, so every level stays 1500.
        runBlocking { repo.setBandLevel(-1, 1); repo.setBandLevel(5, 1) }
        assertEquals(List(5) { 1500 }, repo.bands.value.map { it.level })

        get<EqualizerController>().equalizer = Equalizer(0, 1).apply { setParameter(intArrayOf(1), shortArrayOf(-1200, 1200)) }
        runBlocking { repo.applyPreset(0) }
        // applyPreset adds 1200 to each preset value: 346 becomes 1546, 0 becomes 1200, 150
        // becomes 1350.
        assertEquals(listOf(1546, 1200, 1350, 1200, 1462), repo.bands.value.map { it.level })
    }
}
