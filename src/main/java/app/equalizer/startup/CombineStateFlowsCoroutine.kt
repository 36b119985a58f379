/*
 * Feeds the view model's sessionsFlow and nameFlow through a PresetNameSource transform and
 * collects the combined flow, so invoke suspends while the flows keep emitting.
 */
package app.equalizer.startup

import com.pelravel.equalizer.ui.main.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine

internal class CombineStateFlowsCoroutine(
    private val activity: MainActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val bands = activity.viewModel.sessionsFlow
        val selectedPreset = activity.viewModel.nameFlow
        val transform = PresetNameSource(activity)
        // Collecting with no action is what drives the transform: once both flows have emitted,
        // each new value from either one reruns it with the latest pair.
        combine(bands, selectedPreset, transform).collect()
    }
}
