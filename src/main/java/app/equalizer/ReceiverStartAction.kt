package app.equalizer

import app.equalizer2.ReverbController

class ReceiverStartAction(private val owner: EqualizerController) {
    suspend fun invokeSuspend() {
        // Throws ClassCastException if presetSource holds another type; collect suspends until
        // this flow completes.
        val flow = (owner.reverbController.value as ReverbController).reverbEnabled
        flow.collect(StateCollector(owner, 10))
    }
}

/** EqualizerService.onCreate launches the action by this name, once per service. */
suspend fun receiverStartAction(owner: EqualizerController) = ReceiverStartAction(owner).invokeSuspend()
