/*
 * Collects the repository's enabled flow and sets the switch and the shader together on each
 * value, so the shader covers the bars only while the switch is off.
 */
package app.equalizer.startup

import android.view.View
import com.pelravel.equalizer.ui.main.MainActivity
import kotlinx.coroutines.CoroutineScope

/** Shows the master switch: its checked state, and the shader over the bars while it is off. */
internal class UiStateWaiter(
    private val activity: MainActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.repository.enabled.collect { enabled ->
            activity.equalizerSwitch?.isChecked = enabled
            activity.equalizerEnabledShader?.visibility = if (enabled) View.GONE else View.VISIBLE
        }
    }
}
