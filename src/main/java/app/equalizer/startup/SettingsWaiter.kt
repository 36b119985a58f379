/*
 * Runs two label collectors: one launched on the given scope for the loudness maximum, and the
 * caller's own for the bass frequency.
 */
package app.equalizer.startup

import com.pelravel.equalizer.ui.main.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Shows the chosen bass cutoff frequency and loudness maximum gain under their knobs. */
internal class SettingsWaiter(
    private val activity: MainActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val vm = activity.viewModel
        scope.launch {
            // toInt truncates, so 12.7 shows as 12 dB.
            vm.loudness.loudnessStrengthMax.collect { activity.loudnessHzTextView?.text = "${it.toInt()} dB" }
        }
        vm.bass.bassFrequency.collect { activity.bassHzTextView?.text = "${it.toInt()} Hz" }
    }
}
