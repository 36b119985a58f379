/*
 * Emits each checked change into the repository's enabled flow from a viewModelScope coroutine.
 * The emit can suspend without blocking the click, and it survives a configuration change of the
 * activity.
 */
package toggle

import android.widget.CompoundButton
import androidx.lifecycle.viewModelScope
import com.pelravel.equalizer.ui.main.MainActivity
import kotlinx.coroutines.launch

/**
 * The master switch (kind 1): stores whether the equalizer is on. The repository persists it and
 * the service switches the equalizer and post-EQ with it.
 */
class SwitchToggleListener(
    private val activity: MainActivity,
    private val kind: Int,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        val vm = activity.viewModel
        vm.viewModelScope.launch { vm.repository.enabled.emit(isChecked) }
    }
}
