/*
 * Collects the effect controllers, the band repository and the preset store for the main screen
 * and exposes their flows directly, so an emit here reaches every collector of the shared model.
 * Adding a preset publishes the name, runs SaveNameCoroutine, then stores the current band levels.
 * Choosing a user preset rewrites the band levels in place. The init block fills in the audio
 * manager the first time any view model finds it missing.
 */
package app.equalizer.startup

import android.media.AudioManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.equalizer2.AudioContextHolder
import app.equalizer2.BassStateModel
import app.equalizer2.EqualizerRepository
import app.equalizer2.LoudnessController
import app.equalizer2.MultiHolder
import app.equalizer2.ReverbController
import app.equalizer2.SessionManager
import app.equalizer2.VirtualizerStateModel
import audio.routing.AudioSession
import audio.routing.BandConfig
import com.pelravel.equalizer.data.persistence.Preset
import com.pelravel.equalizer.data.persistence.PresetDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.withContext

/**
 * The main screen's state. It holds no state of its own beyond the chosen preset name: every
 * setting lives in the Koin singles (persisted by their collectors and applied by the service),
 * so the screen and the service always see the same values.
 */
class EqualizerViewModel(
    val repository: EqualizerRepository,
    val bass: BassStateModel,
    val virtualizer: VirtualizerStateModel,
    val loudness: LoudnessController,
    val reverb: ReverbController,
    val volumeBoost: MultiHolder,
    val audioContext: AudioContextHolder,
    val sessionManager: SessionManager,
    private val presetDao: PresetDao,
) : ViewModel() {

    /** Attached audio sessions, newest first. */
    val sessionsFlow: StateFlow<Array<AudioSession>> = sessionManager.sessions

    /** Name of the chosen preset (a chip's text), "" when none is chosen. */
    val nameFlow = MutableStateFlow("")

    /**
     * Told on each add whether the name was empty. A shared flow, so a second empty name in a row
     * is told again.
     */
    val nameEmpty = MutableSharedFlow<Boolean>()

    /**
     * Built-in presets are pairs, matched by their first element, which LoadPresetsTask and
     * PresetNameSource treat as the name.
     */
    val presets get() = repository.presets

    /** User presets from Room, kept hot so the duplicate check can read them at once. */
    val presetNames: StateFlow<List<Preset>> =
        presetDao.getAll().stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * These four are the controllers' own flows, not copies, so toggling through the view model
     * and collecting from the controller use the same state.
     */
    val bassEnabled: MutableStateFlow<Boolean> = bass.bassEnabled
    val loudnessEnabled: MutableStateFlow<Boolean> = loudness.loudnessEnabled
    val virtualizerEnabled: MutableStateFlow<Boolean> = virtualizer.virtualizerEnabled
    val reverbEnabled: MutableStateFlow<Boolean> = reverb.reverbEnabled

    init {
        // VolumeReader and the slider need the manager; nothing else sets it.
        if (audioContext.audioManager == null) {
            // The manager is stored on the shared holder, so later view models find it set and
            // skip this lookup.
            audioContext.audioManager = audioContext.context.getSystemService(AudioManager::class.java)
        }
    }

    /**
     * Saves the current bands under [name] (the caller has ruled out taken names) and makes it
     * the chosen preset. An empty name saves nothing: SaveNameCoroutine tells [nameEmpty].
     */
    suspend fun addPresetAction(name: String) {
        // The name is published before the empty check, so for an empty name FlagWaiter still
        // clears the chip check even though nothing is stored.
        nameFlow.emit(name)
        SaveNameCoroutine(this)()
        if (name == "") return
        // The levels are read at insert time. For example, bands at 1500, 1800 and 1200 are stored
        // as the array [1500, 1800, 1200].
        val levels = repository.bands.value.map { it.level }.toIntArray()
        // Room refuses queries on the main thread, where viewModelScope runs.
        withContext(Dispatchers.IO) { presetDao.insert(Preset(name, levels)) }
    }

    /**
     * Sets band [startIndex] to level [endIndex] (the names are the caller's). The repository
     * persists the bands and the service applies them to the post-EQ.
     */
    suspend fun savePresetAndSyncAudio(startIndex: Int, endIndex: Int) {
        repository.setBandLevel(startIndex, endIndex)
    }

    /** Puts a user preset's levels on the current band frequencies; extra levels are dropped. */
    suspend fun applyUserPreset(preset: Preset) {
        val bands = repository.bands.value
        // Each band keeps its frequency. A preset with fewer levels than bands leaves the rest at
        // their current level, so two levels on five bands change only bands 0 and 1.
        repository.bands.emit(Array(bands.size) { i -> BandConfig(preset.levels.getOrElse(i) { bands[i].level }, bands[i].frequency) })
    }
}

/** Makes [session] the newest, which re-attaches the effects to it. */
suspend fun SessionManager.applyAudioSession(session: AudioSession) {
    updateBand(session)
}
