/*
 * One listener class serves every tap on the main screen, and the constructor id chooses the
 * action when the view is clicked. Picker taps open a popup of fixed values and forward the chosen
 * value as a Float to PresetActionHandler. Toggle taps flip a state flow on the view model's
 * scope. Any id not listed falls through to PresetActionHandler kind 0 with argument 0.
 */
package app.equalizer.startup

import android.view.View
import android.widget.PopupMenu
import androidx.lifecycle.viewModelScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.pelravel.equalizer.R
import com.pelravel.equalizer.ui.main.MainActivity
import kotlinx.coroutines.launch

/**
 * The main screen's taps; [id] says whose. 1 the "+" preset chip (name dialog), 2 the bass Hz
 * text (cutoff frequency), 3 the loudness text (maximum gain), 4 help, 5 to 8 the virtualizer,
 * reverb, bass and loudness toggles, 9 the searching-media text (attach to the newest session
 * again).
 */
internal class MainClickListener(
    private val activity: MainActivity,
    private val id: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val vm = activity.viewModel
        when (id) {
            1 -> activity.showAddNameDialog()
            2 -> choose(view, BASS_FREQUENCIES, "Hz", PresetActionHandler(activity, 1))
            3 -> choose(view, LOUDNESS_MAXIMA, "dB", PresetActionHandler(activity, 2))
            4 -> MaterialAlertDialogBuilder(activity)
                .setMessage(R.string.help_text)
                .setPositiveButton(android.R.string.ok, null)
                .show()
            5 -> vm.viewModelScope.launch { ToggleVirtualizerCoroutine(vm)() }
            // Reverb is flipped here by reading and emitting reverbEnabled; the other toggles use
            // their own coroutine classes.
            6 -> vm.viewModelScope.launch { vm.reverbEnabled.emit(!vm.reverbEnabled.value) }
            7 -> vm.viewModelScope.launch { ToggleBassCoroutine(vm)() }
            8 -> vm.viewModelScope.launch { ToggleLoudnessCoroutine(vm)() }
            else -> PresetActionHandler(activity, 0)(0)
        }
    }

    /** A popup of [values] under [anchor]; the picked one goes to [handler]. */
    private fun choose(anchor: View, values: IntArray, unit: String, handler: (Any?) -> Unit) {
        val popup = PopupMenu(activity, anchor)
        // Each item's id is its index in values, so the click listener reads the value back by
        // index. For example, picking "100 Hz" gives itemId 2 and passes 100f.
        values.forEachIndexed { i, v -> popup.menu.add(0, i, i, "$v $unit") }
        popup.setOnMenuItemClickListener { item ->
            handler(values[item.itemId].toFloat())
            true
        }
        popup.show()
    }

    private companion object {
        val BASS_FREQUENCIES = intArrayOf(60, 80, 100, 150, 200, 250)
        val LOUDNESS_MAXIMA = intArrayOf(5, 10, 15, 20)
    }
}
