package app.equalizer

import app.equalizer2.LoudnessController

class ControllerDetachAction(private val owner: EqualizerController) {
    suspend fun invokeSuspend() {
        // Throws ClassCastException if volumeSource holds another type; collect suspends until
        // this flow completes.
        val flow = (owner.loudnessController.value as LoudnessController).loudnessStrength
        flow.collect(StateCollector(owner, 6))
    }
}

/** EqualizerService.onCreate launches the action by this name, once per service. */
suspend fun controllerDetachAction(owner: EqualizerController) = ControllerDetachAction(owner).invokeSuspend()
