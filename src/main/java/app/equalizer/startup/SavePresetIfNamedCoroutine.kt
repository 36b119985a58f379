/*
 * When enabled, clears a non-blank name on nameFlow, then launches savePresetAndSyncAudio over the
 * given index range without waiting for it.
 */
package app.equalizer.startup

import androidx.lifecycle.viewModelScope
import com.pelravel.equalizer.ui.main.MainActivity
import kotlinx.coroutines.launch

internal class SavePresetIfNamedCoroutine(
    private val enabled: Boolean,
    private val activity: MainActivity,
    private val startIndex: Int,
    private val endIndex: Int,
) {
    suspend operator fun invoke() {
        if (!enabled) return
        activity.viewModel.apply {
            // Only non-blank names are reset, and the reset is emitted before the save is
            // launched.
            if (nameFlow.value.isNotBlank()) {
                nameFlow.emit("")
            }
            viewModelScope.launch {
                savePresetAndSyncAudio(
                    startIndex = startIndex,
                    endIndex = endIndex,
                )
            }
        }
    }
}
