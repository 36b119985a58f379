package app.equalizer.startup

import com.pelravel.equalizer.ui.main.MainActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Collects `toggleFlag` into a `UiStateCollector` built with 8.
 */
internal class LaunchCoroutineFlowOne(
    private val activity: MainActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until the flow completes or the caller is cancelled.
        activity.viewModel.toggleFlag.collect(UiStateCollector(activity, 8))
    }
}
