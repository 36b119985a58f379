package app.equalizer

class HandlerDetachAction(private val owner: EqualizerController) {
    suspend fun invokeSuspend() {
        // Collect suspends until this flow completes.
        val flow = owner.virtualizerStateModel.value.virtualizerEnabled
        flow.collect(StateCollector(owner, 2))
    }
}

/** EqualizerService.onCreate launches the action by this name, once per service. */
suspend fun handlerDetachAction(owner: EqualizerController) = HandlerDetachAction(owner).invokeSuspend()
