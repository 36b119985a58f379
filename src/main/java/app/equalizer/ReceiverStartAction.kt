package app.equalizer

class ReceiverStartAction(private val owner: EqualizerController) {
    suspend fun invokeSuspend() {
        // Collect suspends until this flow completes.
        val flow = owner.reverbController.value.reverbEnabled
        flow.collect(StateCollector(owner, 10))
    }
}

/** EqualizerService.onCreate launches the action by this name, once per service. */
suspend fun receiverStartAction(owner: EqualizerController) = ReceiverStartAction(owner).invokeSuspend()
