/*
 * Links the view model's bassEnabled state flow to the screen. Every value, starting with the
 * current one, goes to a UiStateCollector that updates the bass knob, container and bulb.
 */
package app.equalizer.startup

import com.pelravel.equalizer.ui.main.MainActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Collects `bassEnabled` into a `UiStateCollector` built with 8.
 */
internal class CollectBassEnabledCoroutine(
    private val activity: MainActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until the flow completes or the caller is cancelled.
        activity.viewModel.bassEnabled.collect(UiStateCollector(activity, 8))
    }
}
