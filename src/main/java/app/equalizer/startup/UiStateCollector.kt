/*
 * For each value it picks the container, knob and bulb for its kind and passes the state to
 * MainActivity.applyToggleState. It then colours the bulb green for on and grey for off.
 */
package app.equalizer.startup

import com.pelravel.equalizer.R
import com.pelravel.equalizer.ui.main.MainActivity
import kotlinx.coroutines.flow.FlowCollector

/**
 * Shows an effect's on/off state on its knob and toggle container: kind 8 bass, 9 loudness,
 * 10 virtualizer, 11 reverb (the order of the flows CollectBassEnabledCoroutine..Four collect).
 */
internal class UiStateCollector(
    private val activity: MainActivity,
    private val kind: Int,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        val (container, knob, bulb) = when (kind) {
            8 -> Triple(activity.bassSwitchContainer, activity.bassKnob, activity.bassToggleBulbView)
            9 -> Triple(activity.loudnessSwitchContainer, activity.loudnessKnob, activity.loudnessToggleBulbView)
            10 -> Triple(activity.virtualizerSwitchContainer, activity.virtualizerKnob, activity.virtualizerToggleBulbView)
            else -> Triple(activity.reverbSwitchContainer, activity.reverbKnob, activity.reverbToggleBulbView)
        }
        // If the container or the knob is missing, nothing is updated, not even the bulb. A
        // missing bulb alone only skips the colour.
        if (container == null || knob == null) return
        MainActivity.applyToggleState(activity, container, knob, value)
        bulb?.setBackgroundColor(activity.getColor(if (value) R.color.app_green else R.color.app_grey))
    }
}
