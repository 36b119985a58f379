/*
 * Converts each stored strength into a fraction of its range and sets the knob to the nearest of
 * its discrete states.
 */
package app.equalizer.startup

import com.pelravel.equalizer.ui.main.MainActivity
import com.pelravel.equalizer.views.Knob
import kotlinx.coroutines.CoroutineScope
import kotlin.math.roundToInt

/**
 * Turns the four knobs to the stored strengths, once: afterwards the knobs are the source and
 * StateListener scales their states back into the same ranges (reverb 0..6, virtualizer 0..1000,
 * bass and loudness 0..their maximum).
 */
internal class LoadSettingsTask(
    private val activity: MainActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val vm = activity.viewModel
        activity.reverbKnob?.turnTo(vm.reverb.reverbStrength.value / 6f)
        activity.virtualizerKnob?.turnTo(vm.virtualizer.virtualizerStrength.value / 1000f)
        activity.bassKnob?.turnTo(vm.bass.bassStrength.value / vm.bass.bassStrengthMax.value)
        activity.loudnessKnob?.turnTo(vm.loudness.loudnessStrength.value / vm.loudness.loudnessStrengthMax.value)
    }

    private fun Knob.turnTo(fraction: Float) {
        // A strength and a maximum that are both 0 give NaN, and then the knob is left where it
        // is.
        if (fraction.isNaN()) return
        // For example, a knob with 11 states gets state 5 for fraction 0.5 and its last state, 10,
        // for fraction 1.
        setState((fraction * (numberOfStates - 1)).roundToInt())
    }
}
