/*
 * Links the view model's loudnessEnabled state flow to the screen. Every value, starting with the
 * current one, goes to a UiStateCollector that updates the loudness knob, container and bulb.
 */
package app.equalizer.startup

import com.pelravel.equalizer.ui.main.MainActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Collects `loudnessEnabled` into a `UiStateCollector` built with 9.
 */
internal class CollectLoudnessEnabledCoroutine(
    private val activity: MainActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until the flow completes or the caller is cancelled.
        activity.viewModel.loudnessEnabled.collect(UiStateCollector(activity, 9))
    }
}
