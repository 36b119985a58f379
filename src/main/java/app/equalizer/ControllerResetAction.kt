package app.equalizer

import app.equalizer2.LoudnessController

class ControllerResetAction(private val owner: EqualizerController) {
    suspend fun invokeSuspend() {
        // Throws ClassCastException if volumeSource holds another type; collect suspends until
        // this flow completes.
        val flow = (owner.volumeSource.value as LoudnessController).loudnessEnabled
        flow.collect(StateCollector(owner, 8))
    }
}
