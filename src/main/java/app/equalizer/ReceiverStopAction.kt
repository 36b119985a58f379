package app.equalizer

class ReceiverStopAction(private val owner: EqualizerController) {
    suspend fun invokeSuspend() {
        // Collect suspends until this flow completes.
        val flow = owner.reverbController.value.reverbStrength
        flow.collect(StateCollector(owner, 9))
    }
}

/** EqualizerService.onCreate launches the action by this name, once per service. */
suspend fun receiverStopAction(owner: EqualizerController) = ReceiverStopAction(owner).invokeSuspend()
