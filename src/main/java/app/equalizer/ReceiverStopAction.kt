package app.equalizer

import app.equalizer2.ReverbController

class ReceiverStopAction(private val owner: EqualizerController) {
    suspend fun invokeSuspend() {
        // Throws ClassCastException if presetSource holds another type; collect suspends until
        // this flow completes.
        val flow = (owner.reverbController.value as ReverbController).reverbStrength
        flow.collect(StateCollector(owner, 9))
    }
}

/** EqualizerService.onCreate launches the action by this name, once per service. */
suspend fun receiverStopAction(owner: EqualizerController) = ReceiverStopAction(owner).invokeSuspend()
