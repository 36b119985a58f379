package app.equalizer

import app.equalizer2.ReverbController

class ReceiverStopAction(private val owner: EqualizerController) {
    suspend fun invokeSuspend() {
        // Throws ClassCastException if presetSource holds another type; collect suspends until
        // this flow completes.
        val flow = (owner.presetSource.value as ReverbController).reverbStrength
        flow.collect(StateCollector(owner, 1))
    }
}
