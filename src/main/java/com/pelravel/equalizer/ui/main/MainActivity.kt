/*
 * Builds the main equalizer screen and wires its views to shared helper objects that take this
 * activity as their argument. onCreate looks up every view and keeps it in a public nullable
 * field, starts EqualizerService, launches a set of startup and collector coroutines in
 * lifecycleScope, and attaches listeners that are told apart only by an integer code. The service
 * is bound in onStart and unbound in onStop, guarded by serviceBound. Permissions are checked on
 * every resume, and the companion's applyToggleState sets the look of an effect toggle and its
 * knob together.
 */
package com.pelravel.equalizer.ui.main

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.chip.ChipGroup
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.slider.Slider
import com.google.android.material.switchmaterial.SwitchMaterial
import com.pelravel.equalizer.EqualizerService
import com.pelravel.equalizer.R
import com.pelravel.equalizer.ui.SettingsActivity
import com.pelravel.equalizer.views.EqualizerView2
import com.pelravel.equalizer.views.Knob
import connection.EqualizerServiceConnection
import dialog.NameInputClickListener
import kotlinx.coroutines.launch
import listeners.BandListener
import listeners.DialogCallbackListener
import app.equalizer.startup.CollectSessionCoroutine
import app.equalizer.startup.CombineStateFlowsCoroutine
import app.equalizer.startup.EqualizerInitializer
import app.equalizer.startup.EqualizerViewModel
import app.equalizer.startup.FlagWaiter
import app.equalizer.startup.CollectReverbEnabledCoroutine
import app.equalizer.startup.CollectBassEnabledCoroutine
import app.equalizer.startup.CollectVirtualizerEnabledCoroutine
import app.equalizer.startup.CollectLoudnessEnabledCoroutine
import app.equalizer.startup.LoadPresetsTask
import app.equalizer.startup.LoadSettingsTask
import app.equalizer.startup.MainClickListener
import app.equalizer.startup.PresetActionHandler
import app.equalizer.startup.PresetListProvider
import app.equalizer.startup.SavePresetIfNamedCoroutine
import app.equalizer.startup.ProgressWaiter
import app.equalizer.startup.SettingsWaiter
import app.equalizer.startup.SignalWaiter
import app.equalizer.startup.SliderChangeListener
import startup.StateListener
import app.equalizer.startup.UiStateWaiter
import app.equalizer.startup.ViewModelInitializer
import toggle.SwitchToggleListener
import ui.BaseActivity

/**
 * Main screen: equalizer, effect knobs with their toggles, presets and the volume slider.
 */
class MainActivity : BaseActivity(), BandListener {
    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the activity is started. The callback ignores the grant result.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        }


    /**
     * LazyThreadSafetyMode.NONE adds no locking, so the view model must first be read from a
     * single thread, such as the main thread used by lifecycleScope. It is created by
     * ViewModelInitializer on that first read of viewModel.
     */
    private val viewModelLazy = lazy(LazyThreadSafetyMode.NONE, ViewModelInitializer(this))
    val viewModel: EqualizerViewModel get() = viewModelLazy.value


    /**
     * These view fields are public and nullable because the helper coroutines and listeners
     * receive the activity, not the views. They stay null until onCreate has run findViewById.
     */
    var equalizerView: EqualizerView2? = null
    var bassKnob: Knob? = null

    var loudnessKnob: Knob? = null
    var searchingMediaAnimation: LottieAnimationView? = null
    var searchingMediaTextView: TextView? = null
    private var helpButton: ImageButton? = null
    var audioOutputImageView: ImageView? = null

    var systemPresetChipGroup: ChipGroup? = null
    var volumeSlider: Slider? = null
    var equalizerSwitch: SwitchMaterial? = null
    var equalizerEnabledShader: View? = null
    var bassSwitchContainer: ViewGroup? = null
    var bassToggleBulbView: View? = null
    var bassHzTextView: TextView? = null
    var loudnessSwitchContainer: ViewGroup? = null
    var loudnessToggleBulbView: View? = null
    var loudnessHzTextView: TextView? = null

    var virtualizerKnob: Knob? = null
    var virtualizerSwitchContainer: ViewGroup? = null
    var virtualizerToggleBulbView: View? = null

    var reverbKnob: Knob? = null
    var reverbSwitchContainer: ViewGroup? = null
    var reverbToggleBulbView: View? = null

    /**
     * This flag records whether bindService succeeded, so onStop only unbinds a connection that
     * was actually made.
     */
    private var serviceBound = false
    private val serviceConnection = EqualizerServiceConnection(2, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        equalizerView = findViewById(R.id.equalizer_view2)
        searchingMediaAnimation = findViewById(R.id.searching_media_animation)
        searchingMediaTextView = findViewById(R.id.searching_media_tv)
        audioOutputImageView = findViewById(R.id.audio_output_iv)
        systemPresetChipGroup = findViewById(R.id.system_preset_chip_group)
        helpButton = findViewById(R.id.help_tv)
        volumeSlider = findViewById(R.id.volume_slider)
        equalizerSwitch = findViewById(R.id.equalizer_switch)
        equalizerEnabledShader = findViewById(R.id.equalizer_enabled_shader)

        bassKnob = findViewById(R.id.knob_bass)
        bassSwitchContainer = findViewById(R.id.knob_bass_switch)
        // Every toggle container holds a child with the same indicatorView id, so the lookup is
        // scoped to each container to get that container's own bulb.
        bassToggleBulbView = bassSwitchContainer?.findViewById(R.id.indicatorView)
        bassHzTextView = findViewById(R.id.knob_bass_hz_tv)
        loudnessKnob = findViewById(R.id.knob_loudness)
        loudnessSwitchContainer = findViewById(R.id.knob_loudness_switch)
        loudnessToggleBulbView = loudnessSwitchContainer?.findViewById(R.id.indicatorView)
        loudnessHzTextView = findViewById(R.id.knob_loudness_hz_tv)

        virtualizerKnob = findViewById(R.id.knob_virualizer)
        virtualizerSwitchContainer = findViewById(R.id.knob_virtaulizer_switch)
        virtualizerToggleBulbView = virtualizerSwitchContainer?.findViewById(R.id.indicatorView)


        reverbKnob = findViewById(R.id.knob_reverb)
        reverbSwitchContainer = findViewById(R.id.knob_reverb_switch)
        reverbToggleBulbView = reverbSwitchContainer?.findViewById(R.id.indicatorView)

        // Starting the service as well as binding to it later means it is not tied only to the
        // bind. It can keep running after onStop unbinds.
        startForegroundService(Intent(this, EqualizerService::class.java))
        // Each block runs in lifecycleScope, so all of these coroutines are cancelled when the
        // activity is destroyed. They start only after every view field above is set.
        lifecycleScope.launch(block = UiStateWaiter(this))
        lifecycleScope.launch(block = SignalWaiter(this))
        lifecycleScope.launch(block = ProgressWaiter(this))

        lifecycleScope.launch(block = EqualizerInitializer(this))

        lifecycleScope.launch(block = CollectBassEnabledCoroutine(this))
        lifecycleScope.launch(block = CollectLoudnessEnabledCoroutine(this))
        lifecycleScope.launch(block = CollectVirtualizerEnabledCoroutine(this))
        lifecycleScope.launch(block = CollectReverbEnabledCoroutine(this))

        lifecycleScope.launch(block = CombineStateFlowsCoroutine(this))

        lifecycleScope.launch(block = CollectSessionCoroutine(this))
        lifecycleScope.launch(block = LoadSettingsTask(this))
        lifecycleScope.launch(block = LoadPresetsTask(this))
        lifecycleScope.launch(block = SettingsWaiter(this))
        lifecycleScope.launch(block = FlagWaiter(this))


        // The same StateListener class serves the preset chips and all four knobs. The integer, 0
        // to 4 here, is the only thing that differs between their instances.
        systemPresetChipGroup?.setOnCheckedStateChangeListener(StateListener(this,0))

        equalizerView?.setBandListener(this)
        reverbKnob?.setOnStateChanged(StateListener(this, 1))
        virtualizerKnob?.setOnStateChanged(StateListener(this, 2))
        bassKnob?.setOnStateChanged(StateListener(this, 3))
        loudnessKnob?.setOnStateChanged(StateListener(this, 4))

        // MainClickListener instances use codes 5 to 9 for the toggle containers and the
        // searching-media text, and codes 2 to 4 for the Hz labels and help button. No two views
        // share a code.
        virtualizerSwitchContainer?.setOnClickListener(MainClickListener(this,5))
        reverbSwitchContainer?.setOnClickListener(MainClickListener(this,6))
        bassSwitchContainer?.setOnClickListener(MainClickListener(this,7))
        loudnessSwitchContainer?.setOnClickListener(MainClickListener(this,8))
        searchingMediaTextView?.setOnClickListener(MainClickListener(this,9))

        bassHzTextView?.setOnClickListener(MainClickListener(this,2))
        loudnessHzTextView?.setOnClickListener(MainClickListener(this,3))
        helpButton?.setOnClickListener(MainClickListener(this,4))

        val volListener = SliderChangeListener(0,this)

        // Only the volume slider gets a SliderChangeListener, built with code 0.
        volumeSlider?.addOnChangeListener(volListener)

        equalizerSwitch?.setOnCheckedChangeListener(SwitchToggleListener(this, 1))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_settings -> {
                startActivity(Intent(this, SettingsActivity::class.java))
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // This check runs on every resume. If the permission is still not granted, the request
        // with code 1 is shown again each time the screen comes back.
        if (checkSelfPermission(Manifest.permission.MODIFY_AUDIO_SETTINGS) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(
                arrayOf(Manifest.permission.MODIFY_AUDIO_SETTINGS),
                1
            )
        }

        // POST_NOTIFICATIONS is a runtime permission only from Android 13, so older versions skip
        // the request.
        if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ){
            if (checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS)
                != PackageManager.PERMISSION_GRANTED) {
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS )
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Any exception from bindService is printed and swallowed, and serviceBound then stays
        // false.
        try {
            if (bindService(Intent(this, EqualizerService::class.java), serviceConnection, BIND_AUTO_CREATE)) {
                serviceBound = true
            }
        }catch(e: Exception){ e.printStackTrace() }
    }

    override fun onStop() {
        super.onStop()
        try{
            // Unbinding a connection that was never bound throws, which is why the flag is checked
            // first and cleared after a successful unbind.
            if (serviceBound) {
                unbindService(serviceConnection)
                serviceBound = false
            }

        }catch(e: Exception){
            e.printStackTrace()
        }
    }



    /** A dragged band clears the chosen preset's name and stores the new level. */
    override fun onBandLevelChanged(band: Int, level: Int, fromUser: Boolean) {
        // The work runs in lifecycleScope, so a band change that arrives after the activity is
        // destroyed is not processed. The fromUser flag is passed through unchanged.
        lifecycleScope.launch { SavePresetIfNamedCoroutine(fromUser, this@MainActivity, band, level)() }
    }

    fun showAddNameDialog() {
        // The Add listener gets the edit text together with a PresetActionHandler built with code
        // 3. The Cancel listener gets the PresetListProvider object with code 1.
        val presetActionHandler = PresetActionHandler(this, 3)
        val presetListProvider = PresetListProvider
        val inputEditText = EditText(this)

        if (inputEditText.layoutParams is ViewGroup.MarginLayoutParams) {
            val p: ViewGroup.MarginLayoutParams = inputEditText.layoutParams as ViewGroup.MarginLayoutParams
            p.setMargins(100, 0, 100, 0)
            inputEditText.layoutParams = p
            inputEditText.requestLayout()
        }

        MaterialAlertDialogBuilder(this)
            .setView(inputEditText)
            .setTitle(getString(R.string.choose_name))
            .setPositiveButton(getString(R.string.add), NameInputClickListener(presetActionHandler, 1, inputEditText))
            .setNegativeButton(getString(R.string.cancel), DialogCallbackListener(presetListProvider, 1))
            .create()
            .show()
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Applies one look to an effect toggle: its container background and the knob's indicator
         * and marker colors. For example, enabled false gives the off indicator drawable, app_grey
         * for both colors and a disabled knob, while true gives the on drawable, app_green and an
         * enabled knob. Being a static method taking the activity as ctx, it can be called from
         * the collector coroutines.
         */
        @JvmStatic
        fun applyToggleState (
            ctx: MainActivity,
            container: View,
            knob: Knob,
            enabled: Boolean
        ) {
            val bgRes = if (enabled) {
                R.drawable.switch_button_indicator_drawable
            } else {
                R.drawable.switch_button_indicator_off_drawable
            }

            val bg = ContextCompat.getDrawable(ctx, bgRes)
            container.background = bg

            val colorRes = if (enabled) R.color.app_green else R.color.app_grey
            val color = ctx.getColor(colorRes)

            knob.setCircularIndicatorColor(color)
            // The marker condition is written the other way round from colorRes, but it picks the
            // same color for each value of enabled.
            knob.setSelectedStateMarkerColor(
                ctx.getColor(
                    if (!enabled) R.color.app_grey else R.color.app_green
                )
            )

            // The knob is disabled as well as greyed out, so the knob and its toggle state always
            // change together.
            knob.isEnabled = enabled
        }
    }
}
