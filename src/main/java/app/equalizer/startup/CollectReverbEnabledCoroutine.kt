/*
 * Links the view model's reverbEnabled state flow to the screen. Every value, starting with the
 * current one, goes to a UiStateCollector that updates the reverb knob, container and bulb.
 */
package app.equalizer.startup

import com.pelravel.equalizer.ui.main.MainActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Collects `reverbEnabled` into a `UiStateCollector` built with 11.
 */
internal class CollectReverbEnabledCoroutine(
    private val activity: MainActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until the flow completes or the caller is cancelled.
        activity.viewModel.reverbEnabled.collect(UiStateCollector(activity, 11))
    }
}
