package app.equalizer.startup

import com.pelravel.equalizer.ui.main.MainActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Collects `invertEnabled` into a `UiStateCollector` built with 9.
 */
internal class LaunchCoroutineFlowTwo(
    private val activity: MainActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until the flow completes or the caller is cancelled.
        activity.viewModel.invertEnabled.collect(UiStateCollector(activity, 9))
    }
}
