/*
 * Links the view model's virtualizerEnabled state flow to the screen. Every value, starting with
 * the current one, goes to a UiStateCollector that updates the virtualizer knob, container and
 * bulb.
 */
package app.equalizer.startup

import com.pelravel.equalizer.ui.main.MainActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Collects `virtualizerEnabled` into a `UiStateCollector` built with 10.
 */
internal class CollectVirtualizerEnabledCoroutine(
    private val activity: MainActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until the flow completes or the caller is cancelled.
        activity.viewModel.virtualizerEnabled.collect(UiStateCollector(activity, 10))
    }
}
