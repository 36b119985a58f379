package app.equalizer

import app.equalizer2.BassStateModel

class ControllerAttachAction(private val owner: EqualizerController) {
    suspend fun invokeSuspend() {
        // Throws ClassCastException if limits holds another type; collect suspends until this flow
        // completes.
        val flow = (owner.bassStateModel.value as BassStateModel).bassStrength
        flow.collect(StateCollector(owner, 7))
    }
}

/** EqualizerService.onCreate launches the action by this name, once per service. */
suspend fun controllerAttachAction(owner: EqualizerController) = ControllerAttachAction(owner).invokeSuspend()
