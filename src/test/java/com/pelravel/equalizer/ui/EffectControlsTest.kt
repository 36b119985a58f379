/*
 * Drives the main screen's effect controls as touches would and checks both the view model and
 * what the next start shows. Knob states scale into strengths, toggle taps flip the effect flags
 * and their look, popup picks set the bass frequency and loudness maximum, and a touch at the
 * slider's end sets the music volume. The top-level helpers are shared with the other screen test,
 * and every value must reach prefs before restart, or the new graph reads old ones.
 */
package com.pelravel.equalizer.ui

import android.content.Context
import android.media.AudioManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.pelravel.equalizer.App
import com.pelravel.equalizer.R
import com.pelravel.equalizer.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowPopupMenu

/** The main screen as the launcher opens it, on the App's Koin module. */
internal fun mainScreen(): MainActivity =
    Robolectric.buildActivity(MainActivity::class.java).setup().get().also { ShadowLooper.idleMainLooper() }

/** Runs the main looper until [done]: the prefs writers and Room work on other threads. */
internal fun waitFor(done: () -> Boolean) {
    // Up to 300 rounds, each idling the main looper and then sleeping 10 ms, so the wait gives up
    // after about three seconds plus the idling; the last check then fails with timed out.
    repeat(300) { if (done()) return; ShadowLooper.idleMainLooper(); Thread.sleep(10) }
    assertTrue("timed out", done())
}

/** A new start of the app: a new Koin graph whose models read the prefs again. */
internal fun restart() {
    // Stopping first drops the running graph, so the models built by App.onCreate are new and hold
    // only what they read from the prefs.
    stopKoin()
    (RuntimeEnvironment.getApplication() as App).onCreate()
}

internal val prefs get() = RuntimeEnvironment.getApplication().getSharedPreferences("equalizer", Context.MODE_PRIVATE)

/** The effect knobs, their toggles, the bass and loudness choices and the volume slider. */
@RunWith(RobolectricTestRunner::class)
class EffectControlsTest {

    @After
    fun tearDown() = stopKoin()

    // Opens the anchor's popup and hands the item at that position (not an id) straight to its
    // click listener, as a tap on that row would; idling lets the result reach the views.
    private fun pick(anchor: View, item: Int) {
        anchor.performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.getItem(item))
        ShadowLooper.idleMainLooper()
    }

    /** The toggle look: the container's drawable, and the knob enabled only while its effect is on. */
    private fun assertLook(on: Boolean, container: View?, knob: View?) {
        val res = if (on) R.drawable.switch_button_indicator_drawable else R.drawable.switch_button_indicator_off_drawable
        // createdFromResId is the resource the shadow drawable was loaded from, so this check
        // tells the on and off drawables apart.
        assertEquals(res, shadowOf(container!!.background).createdFromResId)
        assertEquals(on, knob!!.isEnabled)
    }

    @Test
    fun controlsScaleIntoModelsPersistAndComeBackAfterRestart() {
        var a = mainScreen()
        val vm = a.viewModel
        a.reverbKnob!!.setState(3)          // 7 states: 3/6 x6 = reverb preset 3
        a.virtualizerKnob!!.setState(5)     // 11 states: 0.5 x1000
        a.bassKnob!!.setState(5)            // 0.5 x bassStrengthMax 20
        a.loudnessKnob!!.setState(10)       // 1.0 x loudnessStrengthMax 15
        assertEquals(listOf(3f, 500f, 10f, 15f), listOf(vm.reverb.reverbStrength.value,
            vm.virtualizer.virtualizerStrength.value, vm.bass.bassStrength.value, vm.loudness.loudnessStrength.value))

        // Every effect starts off, so bass shows the off drawable and a disabled knob before any
        // tap.
        assertLook(false, a.bassSwitchContainer, a.bassKnob)
        listOf(a.virtualizerSwitchContainer, a.reverbSwitchContainer, a.bassSwitchContainer, a.loudnessSwitchContainer)
            .forEach { it!!.performClick() }
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(true, true, true, true), listOf(vm.virtualizerEnabled.value, vm.reverbEnabled.value, vm.bassEnabled.value, vm.loudnessEnabled.value))
        assertLook(true, a.bassSwitchContainer, a.bassKnob)

        pick(a.bassHzTextView!!, 2)          // 100 Hz
        pick(a.loudnessHzTextView!!, 1)      // 10 dB: the full-turn loudness knob follows the new maximum
        assertEquals(listOf(100f, 10f, 10f), listOf(vm.bass.bassFrequency.value, vm.loudness.loudnessStrengthMax.value, vm.loudness.loudnessStrength.value))
        assertEquals("100 Hz", a.bassHzTextView!!.text.toString())

        val slider = a.volumeSlider!!
        // One pixel inside the right padding is the right end of the track, so a down and up there
        // set the slider to its top value.
        val x = slider.width - slider.paddingRight - 1f
        val t = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            slider.dispatchTouchEvent(MotionEvent.obtain(t, t, it, x, slider.height / 2f, 0))
        }
        ShadowLooper.idleMainLooper()
        val max = a.getSystemService(AudioManager::class.java).getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        assertEquals(max, a.getSystemService(AudioManager::class.java).getStreamVolume(AudioManager.STREAM_MUSIC))
        waitFor {
            // The defaults 0 and false are values none of these keys should hold here, so each
            // check passes only once its key has been written.
            prefs.getFloat("reverbStrength", 0f) == 3f && prefs.getFloat("virtualizerStrength", 0f) == 500f &&
                prefs.getFloat("bassStrength", 0f) == 10f && prefs.getFloat("loudnessStrength", 0f) == 10f &&
                prefs.getFloat("bassFrequency", 0f) == 100f && prefs.getFloat("loudnessStrengthMax", 0f) == 10f &&
                prefs.getBoolean("reverbEnabled", false) && prefs.getBoolean("virtualizerEnabled", false) &&
                prefs.getBoolean("bassEnabled", false) && prefs.getBoolean("loudnessEnabled", false) &&
                prefs.getFloat("volumeBoostStrength", 0f) == max.toFloat()
        }

        restart()
        a = mainScreen()
        // The saved strengths turn back into states: bass 10 of a maximum of 20 is state 5,
        // loudness 10 of the new maximum 10 is state 10.
        assertEquals(listOf(3, 5, 5, 10), listOf(a.reverbKnob!!.state, a.virtualizerKnob!!.state, a.bassKnob!!.state, a.loudnessKnob!!.state))
        assertLook(true, a.reverbSwitchContainer, a.reverbKnob)
        assertLook(true, a.loudnessSwitchContainer, a.loudnessKnob)
        assertEquals(listOf("100 Hz", "10 dB"), listOf(a.bassHzTextView!!.text.toString(), a.loudnessHzTextView!!.text.toString()))
    }

    @Test
    fun aSecondTapSwitchesTheEffectOffAgain() {
        val a = mainScreen()
        // Both taps run before the looper idles, so the effect goes on and off again and ends
        // false.
        repeat(2) { a.virtualizerSwitchContainer!!.performClick() }
        ShadowLooper.idleMainLooper()
        assertEquals(false, a.viewModel.virtualizerEnabled.value)
        assertLook(false, a.virtualizerSwitchContainer, a.virtualizerKnob)
    }
}
