/*
 * Maps one incoming value to a preset action chosen by kind. It can apply a session index, react
 * to a float value, or add a named preset after checking the name is not already taken. The work
 * is launched on the view model's scope or the activity's lifecycle scope, so invoke returns
 * before it finishes.
 */
package app.equalizer.startup

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.google.android.gms.internal.ads.PremiumHolder
import com.pelravel.equalizer.R
import com.pelravel.equalizer.ui.main.MainActivity
import kotlinx.coroutines.launch

internal class PresetActionHandler(
    private val activity: MainActivity,
    private val kind: Int,
) : (Any?) -> Unit {

    // kind 0: apply the audio session at an index, 1 and 2: slider value changes, otherwise: add preset by name
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // The value must be a Number here; any other type throws ClassCastException.
                val sessionIndex = (value as Number).toInt()
                val viewModel = activity.viewModel
                viewModel.viewModelScope.launch {
                    ApplySessionIndexCoroutine(viewModel, sessionIndex)()
                }
            }
            // Kinds 1 and 2 share onGainChanged, which switches on kind again to pick the handler.
            1 -> onGainChanged((value as Number).toFloat())
            2 -> onGainChanged((value as Number).toFloat())
            else -> { // ADD
                val presetName = value as String
                val viewModel = activity.viewModel
                // A name is taken if it equals the first element of any pair in presets or the
                // name of any entry in presetNames; for example, "Rock" in either list blocks the
                // add.
                val presetExists = viewModel.presets.value
                    .firstOrNull { it.first == presetName } != null ||
                    viewModel.presetNames.value.map { it.name }.contains(presetName)
                if (presetExists) {
                    Toast.makeText(activity, activity.getString(R.string.preset_already_exist), Toast.LENGTH_SHORT).show()
                    activity.showAddNameDialog()
                } else {
                    viewModel.viewModelScope.launch {
                        viewModel.addPresetAction(name = presetName)
                    }
                }
            }
        }
    }

    /**
     * Every branch calls PremiumHolder.showInterstitial before launching on lifecycleScope, so the
     * update is cancelled if the activity is destroyed first.
     */
    fun onGainChanged(progress: Float) {
        when (kind) {
            1 -> {
                PremiumHolder.showInterstitial(activity)
                activity.lifecycleScope.launch {
                    handleAddUpdate(activity, progress)
                }
            }
            else -> {
                PremiumHolder.showInterstitial(activity)
                activity.lifecycleScope.launch {
                    handleSaveUpdate(activity, progress)
                }
            }
        }
    }
}
