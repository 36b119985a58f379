/*
 * Routes two kinds of widget callback into coroutines. Chip changes go to
 * UpdateChipSelectionCoroutine in the activity's lifecycleScope. Knob turns are scaled into the
 * view model's flows in viewModelScope. The knob path ignores the state value passed in and
 * rereads the knob's fraction when the coroutine runs.
 */
package startup

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.equalizer.startup.ScaleReverbCoroutine
import app.equalizer.startup.ScaleVirtualizerCoroutine
import app.equalizer.startup.ScaleLoudnessCoroutine
import app.equalizer.startup.UpdateChipSelectionCoroutine
import com.google.android.material.chip.ChipGroup
import com.pelravel.equalizer.ui.main.MainActivity
import com.pelravel.equalizer.views.Knob
import kotlinx.coroutines.launch

/**
 * The main screen's selection listener; [kind] says whose. 0: the preset chips (the checked
 * chip's text becomes the chosen preset name). 1 reverb, 2 virtualizer, 3 bass, 4 loudness: a
 * knob, whose position (a share of its range) is scaled into that effect's strength.
 */
class StateListener(
    private val activity: MainActivity,
    private val kind: Int,
) : ChipGroup.OnCheckedStateChangeListener, Knob.OnStateChanged {

    override fun onCheckedChanged(group: ChipGroup, checkedIds: MutableList<Int>) {
        activity.lifecycleScope.launch {
            // The checked ids are copied with toList, so later changes to the group's mutable list
            // cannot reach the coroutine.
            UpdateChipSelectionCoroutine(group, activity, checkedIds.toList())()
        }
    }

    /** Runs in viewModelScope so a turn is stored even if the screen closes right after. */
    override fun onState(state: Int) {
        val vm = activity.viewModel
        vm.viewModelScope.launch {
            // Any kind other than 1 to 3 falls into the loudness branch, so kind 4 is just one of
            // those.
            when (kind) {
                // If the knob is missing, the coroutine ends without emitting anything.
                1 -> ScaleReverbCoroutine(vm, activity.reverbKnob?.fraction ?: return@launch)()
                2 -> ScaleVirtualizerCoroutine(vm, activity.virtualizerKnob?.fraction ?: return@launch)()
                // Bass is scaled inline: a maximum of 1000 and a fraction of 0.25 emit 250.
                3 -> vm.bass.bassStrength.emit(vm.bass.bassStrengthMax.value * (activity.bassKnob?.fraction ?: return@launch))
                else -> ScaleLoudnessCoroutine(vm, activity.loudnessKnob?.fraction ?: return@launch)()
            }
        }
    }
}
