/*
 * Boots the app from its manifest Application, lets the launcher splash run until it starts the
 * main screen, builds that screen from the splash's intent, then starts the queued foreground
 * service and checks its notification. Robolectric's queues of started activities and services
 * carry control from one step to the next, so each step reads the intent the step before produced.
 * The printed tree lists only visible views that have an app id or some text.
 */
package com.pelravel.equalizer

import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.startup.InitializationProvider
import org.robolectric.RuntimeEnvironment
import com.pelravel.equalizer.ui.main.MainActivity
import com.pribebex.premium.PremiumSplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.time.Duration

/**
 * The app's start, the way a user starts it: the Application from the manifest, the launcher splash, the main screen and
 * the foreground service. It also prints what the main screen shows (the README's start command runs it).
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    /**
     * The Application's Koin context stays in GlobalContext after the test; stopping it lets the
     * next test's Application start a fresh one.
     */
    @After
    fun tearDown() = stopKoin()

    @Test
    fun launcherLeadsToMainScreenAndForegroundService() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is App)
        assertNotNull(GlobalContext.getOrNull())

        // Android creates the manifest's startup provider (ProcessLifecycleOwner) at process start; Robolectric does not.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.pelravel.equalizer.androidx-startup")
        val splash = Robolectric.buildActivity(PremiumSplashActivity::class.java).setup().get()
        // Moves the paused main looper's clock four seconds ahead and runs all that falls due, so
        // work the splash posted with a delay is done before the started activity is read.
        ShadowLooper.idleMainLooper(4, java.util.concurrent.TimeUnit.SECONDS)
        val next = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        assertTrue(splash.isFinishing)

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        val ids = listOf(
            R.id.equalizer_view2, R.id.searching_media_animation, R.id.searching_media_tv, R.id.audio_output_iv,
            R.id.system_preset_chip_group, R.id.help_tv, R.id.volume_slider, R.id.equalizer_switch,
            R.id.equalizer_enabled_shader, R.id.knob_bass, R.id.knob_loudness, R.id.knob_virualizer, R.id.knob_reverb,
            R.id.knob_bass_hz_tv, R.id.knob_loudness_hz_tv
        )
        // The resource entry name is the assertion message, so a failure names the missing view.
        ids.forEach { assertNotNull(main.resources.getResourceEntryName(it), main.findViewById(it)) }
        // All four toggle containers hold a view with the same indicatorView id, so each is
        // searched inside its own container; a search from the activity would stop at the first.
        listOf(R.id.knob_bass_switch, R.id.knob_loudness_switch, R.id.knob_virtaulizer_switch, R.id.knob_reverb_switch)
            .forEach { assertNotNull(main.findViewById<ViewGroup>(it).findViewById(R.id.indicatorView)) }

        val serviceIntent = shadowOf(app).nextStartedService
        assertEquals(EqualizerService::class.java.name, serviceIntent.component?.className)
        val service = Robolectric.buildService(EqualizerService::class.java, serviceIntent).create()
            .startCommand(0, 1).get()
        val notification = shadowOf(service).lastForegroundNotification
        assertNotNull(notification)
        assertEquals(app.getString(R.string.equalizer_running), shadowOf(notification).contentText)

        println("== Main screen")
        printTree(main.window.decorView, 0)
        println("== Foreground notification: ${shadowOf(notification).contentTitle} / ${shadowOf(notification).contentText}")
    }

    private fun printTree(view: View, depth: Int) {
        // INVISIBLE and GONE views are skipped together with their whole subtree.
        if (view.visibility != View.VISIBLE) return
        // Only ids whose top byte is 0x7f, the app package in Android's resource ids, get a name;
        // getResourceEntryName throws for an id that is no resource.
        val name = if (view.id != View.NO_ID && view.id ushr 24 == 0x7f) view.resources.getResourceEntryName(view.id) else null
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }
        if (name != null || text != null) {
            println("  ".repeat(depth) + view.javaClass.simpleName + (name?.let { " #$it" } ?: "") +
                (text?.let { " \"$it\"" } ?: "") + (if (!view.isEnabled) " (disabled)" else "") +
                ((view as? android.widget.Checkable)?.let { if (it.isChecked) " (on)" else " (off)" } ?: ""))
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) printTree(view.getChildAt(i), depth + 1)
    }
}
