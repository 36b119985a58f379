/*
 * Two handlers for the picker popups, each publishing the chosen value to a controller flow.
 */
package app.equalizer.startup

import com.pelravel.equalizer.ui.main.MainActivity

/**
 * PresetActionHandler kind 1: the bass cutoff frequency chosen under the bass knob, in Hz. The
 * service rebuilds the pre-EQ with it.
 */
internal suspend fun handleAddUpdate(activity: MainActivity, value: Float) {
    activity.viewModel.bass.bassFrequency.emit(value)
}

/**
 * PresetActionHandler kind 2: the loudness maximum gain chosen under the loudness knob, in dB.
 * The strength is scaled again so the knob keeps its position within the new range.
 */
internal suspend fun handleSaveUpdate(activity: MainActivity, value: Float) {
    val vm = activity.viewModel
    vm.loudness.loudnessStrengthMax.emit(value)
    // The knob's fraction is read after the new maximum is set. For example, fraction 0.5 with a
    // new maximum of 20 gives 10. Without a knob the fraction is 0, so the strength becomes 0.
    ScaleLoudnessCoroutine(vm, activity.loudnessKnob?.fraction ?: 0f)()
}
