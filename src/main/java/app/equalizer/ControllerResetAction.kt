package app.equalizer

import app.equalizer2.LoudnessController

class ControllerResetAction(private val owner: EqualizerController) {
    suspend fun invokeSuspend() {
        // Throws ClassCastException if volumeSource holds another type; collect suspends until
        // this flow completes.
        val flow = (owner.loudnessController.value as LoudnessController).loudnessEnabled
        flow.collect(StateCollector(owner, 5))
    }
}

/** EqualizerService.onCreate launches the action by this name, once per service. */
suspend fun controllerResetAction(owner: EqualizerController) = ControllerResetAction(owner).invokeSuspend()
