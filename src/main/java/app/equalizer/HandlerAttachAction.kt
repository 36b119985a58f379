package app.equalizer

class HandlerAttachAction(private val owner: EqualizerController) {
    suspend fun invokeSuspend() {
        // Collect suspends until this flow completes.
        val flow = owner.virtualizerStateModel.value.virtualizerStrength
        flow.collect(StateCollector(owner, 1))
    }
}

/** EqualizerService.onCreate launches the action by this name, once per service. */
suspend fun handlerAttachAction(owner: EqualizerController) = HandlerAttachAction(owner).invokeSuspend()
