/*
 * Resolves a preset name against the built-in list first and the user list second, and applies
 * only the first match.
 */
package app.equalizer.startup

import app.equalizer2.Placeholder
import audio.routing.AudioSession
import com.pelravel.equalizer.ui.main.MainActivity
import kotlinx.coroutines.flow.first

/**
 * Applies the chosen preset, by name, to the bands: a built-in one through
 * `EqualizerRepository.applyPreset`, a user one from its stored levels. It runs again when the
 * sessions change, so a built-in preset chosen before any session is applied once the effects
 * are attached (applyPreset needs the device's Equalizer for its level range). An empty name
 * (none chosen, or cleared by a band drag) applies nothing.
 */
internal class PresetNameSource(
    private val activity: MainActivity,
) : suspend (Array<AudioSession>, String) -> Unit {
    override suspend fun invoke(sessions: Array<AudioSession>, name: String) {
        if (name == "") return
        val vm = activity.viewModel
        val index = vm.presets.value.indexOfFirst { it.first == name }
        if (index >= 0) {
            // first suspends until the repository state is Placeholder.blank, and returns at once
            // if it already is.
            vm.repository.state.first { it === Placeholder.blank }
            vm.repository.applyPreset(index)
        } else {
            // A name found in neither list applies nothing.
            vm.presetNames.value.firstOrNull { it.name == name }?.let { vm.applyUserPreset(it) }
        }
    }
}
