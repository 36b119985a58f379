/*
 * Checks the main screen's preset dialogs, help, media and route indicators, settings and
 * permissions, driving them through views and the activity's callbacks and polling background work
 * with the shared waitFor. The dialog getter reads whichever AlertDialog Robolectric saw last, so
 * once a dialog is replaced it follows the new one. The add helper relies on the name dialog
 * holding an EditText somewhere in its view tree.
 */
package com.pelravel.equalizer.ui

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.media.audiofx.AudioEffect
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.PopupMenu
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import androidx.mediarouter.media.MediaRouter
import audio.routing.AudioRouteManager
import audio.routing.RouteType
import com.google.android.material.chip.Chip
import com.pelravel.equalizer.EqualizerService
import com.pelravel.equalizer.R
import com.pelravel.equalizer.data.persistence.Preset
import com.pelravel.equalizer.data.persistence.PresetDao
import com.pelravel.equalizer.ui.main.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.AudioDeviceInfoBuilder
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/** User presets, help, searching media, audio output, settings and permissions. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    @After
    fun tearDown() = stopKoin()

    /**
     * first throws if no chip has that text, so chip("+") also checks that the add chip is there.
     */
    private fun MainActivity.chip(text: String) = systemPresetChipGroup!!.children.first { (it as Chip).text == text }

    /**
     * Depth-first: the view itself if it is an EditText, else the first EditText found in its
     * children's subtrees, else null.
     */
    private fun View.edit(): EditText? = this as? EditText ?: (this as? ViewGroup)?.children?.firstNotNullOfOrNull { it.edit() }

    private val dialog get() = ShadowDialog.getLatestDialog() as AlertDialog

    /** Types [name] into the open name dialog and presses Add. */
    private fun add(name: String) {
        dialog.window!!.decorView.edit()!!.setText(name)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun userPresetIsSavedListedAndApplied() {
        val a = mainScreen()
        val vm = a.viewModel
        // The preset saved next takes the current band levels, so band 0 at 2000 shows up as its
        // first level.
        runBlocking { vm.repository.setBandLevel(0, 2000) }
        a.chip("+").performClick()
        add("Mine")
        waitFor { a.systemPresetChipGroup!!.children.any { (it as Chip).text == "Mine" } }
        assertEquals(2000, vm.presetNames.value.single().levels[0])

        a.onBandLevelChanged(0, 1000, true)     // a drag: sets the band and clears the chosen preset
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(1000, ""), listOf(vm.repository.bands.value[0].level, vm.nameFlow.value))
        a.chip("Mine").performClick()
        // Applying the preset is not finished when the click returns, so the test polls until band
        // 0 is back at the saved 2000.
        waitFor { vm.repository.bands.value[0].level == 2000 }

        a.chip("+").performClick()
        add("Next")                              // added while Mine is checked: Next becomes the chosen one
        waitFor { a.systemPresetChipGroup!!.children.any { (it as Chip).text == "Next" } }
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(true, "Next"), listOf((a.chip("Next") as Chip).isChecked, vm.nameFlow.value))
    }

    @Test
    fun takenNameToastsAndEmptyNameAsksAgain() {
        val a = mainScreen()
        // The preset is put straight into the database so that Mine is already taken before any
        // dialog opens.
        runBlocking(Dispatchers.IO) { GlobalContext.get().get<PresetDao>().insert(Preset("Mine", intArrayOf(1))) }
        waitFor { a.viewModel.presetNames.value.isNotEmpty() }
        // Rock and Mine are both taken, Rock although it is no user preset, and each gives a
        // toast; the empty name gives none; every case shows the dialog again, which Cancel then
        // closes.
        for (name in listOf("Rock", "Mine", "")) {
            a.chip("+").performClick()
            val asked = dialog
            add(name)
            // A new dialog object means the name was asked for again instead of the old dialog
            // staying open.
            assertNotSame(asked, dialog)
            assertTrue(dialog.isShowing)
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
            ShadowLooper.idleMainLooper()
            assertFalse(dialog.isShowing)
        }
        // Two toasts, from Rock and Mine, the last with the already-exists text; a single user
        // preset shows that nothing was added.
        assertEquals(2, ShadowToast.shownToastCount())
        assertEquals(a.getString(R.string.preset_already_exist), ShadowToast.getTextOfLatestToast())
        assertEquals(1, a.viewModel.presetNames.value.size)
    }

    @Test
    fun helpOpens() {
        val a = mainScreen()
        a.findViewById<View>(R.id.help_tv).performClick()
        assertEquals(a.getString(R.string.help_text), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
    }

    @Test
    fun searchingMediaShowsUntilAPlayerSessionIsAttached() {
        val a = mainScreen()
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), listOf(a.searchingMediaTextView!!.visibility, a.searchingMediaAnimation!!.visibility))
        Robolectric.buildService(EqualizerService::class.java).create()
        // The broadcast names session 7 and the package player; once the screen has a session,
        // both hint views go GONE.
        a.sendBroadcast(Intent(AudioEffect.ACTION_OPEN_AUDIO_EFFECT_CONTROL_SESSION)
            .putExtra(AudioEffect.EXTRA_AUDIO_SESSION, 7).putExtra(AudioEffect.EXTRA_PACKAGE_NAME, "player"))
        waitFor { a.searchingMediaTextView!!.visibility == View.GONE && a.searchingMediaAnimation!!.visibility == View.GONE }

        val sessions = a.viewModel.sessionsFlow.value
        a.searchingMediaTextView!!.performClick()  // attaches to the newest session again
        // !== compares identity, so any newly emitted list counts, even one equal to the old.
        waitFor { a.viewModel.sessionsFlow.value !== sessions }
    }

    @Test
    fun audioOutputIconFollowsTheRoute() {
        val a = mainScreen()
        val manager = GlobalContext.get().get<AudioRouteManager>()
        fun icon() = shadowOf(a.audioOutputImageView!!.drawable).createdFromResId
        // Advancing the clock 700 ms lets delayed route work finish before the icon is read.
        ShadowLooper.idleMainLooper(700, TimeUnit.MILLISECONDS)
        assertEquals(R.drawable.ic_route_speaker, icon())
        shadowOf(a.getSystemService(AudioManager::class.java))
            .setOutputDevices(listOf(AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_WIRED_HEADPHONES).build()))
        // The route callback is called directly with the default route, as MediaRouter would on a
        // change, after wired headphones were made the only output device.
        MediaRouter.getInstance(a).let { manager.callback.onRouteChanged(it, it.defaultRoute) }
        ShadowLooper.idleMainLooper(700, TimeUnit.MILLISECONDS)
        assertEquals(R.drawable.ic_route_headphones, icon())
        // Setting the route flow directly shows that the icon follows that value alone, with no
        // device change.
        manager.route.value = RouteType.BLUETOOTH
        ShadowLooper.idleMainLooper()
        assertEquals(R.drawable.ic_route_bluetooth, icon())
    }

    @Test
    fun settingsMenuOpensSettingsWhoseBandCountTheNextStartFollows() {
        val a = mainScreen()
        // A PopupMenu is built only to get an empty Menu for onCreateOptionsMenu to fill.
        val menu = PopupMenu(a, View(a)).menu
        a.onCreateOptionsMenu(menu)
        a.onOptionsItemSelected(menu.findItem(R.id.action_settings))
        val next = shadowOf(a).nextStartedActivity
        assertEquals(SettingsActivity::class.java.name, next.component!!.className)
        Robolectric.buildActivity(SettingsActivity::class.java, next).setup().get()
            .findViewById<RadioButton>(R.id.bands_5).performClick()
        // The default 10 differs from 5, so this passes only if the tap wrote the key.
        assertEquals(5, prefs.getInt("bandCount", 10))
        restart()
        assertEquals(5, mainScreen().viewModel.repository.bands.value.size)
    }

    @Test
    fun missingPermissionsAreAskedOnResume() {
        val c = Robolectric.buildActivity(MainActivity::class.java).setup()
        val shadow = shadowOf(c.get())
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Notifications are asked for first, alone; audio settings follow on the next resume once
        // notifications are granted, one permission per request.
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadow.lastRequestedPermission.requestedPermissions.single())
        app.grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        c.pause().resume()
        assertEquals(Manifest.permission.MODIFY_AUDIO_SETTINGS, shadow.lastRequestedPermission.requestedPermissions.single())
        app.grantPermissions(Manifest.permission.MODIFY_AUDIO_SETTINGS)
        val last = shadow.lastRequestedPermission
        c.pause().resume()
        // The same request object means that with both granted, resuming asked for nothing new.
        assertSame(last, shadow.lastRequestedPermission)
    }
}
