package app.equalizer

class ReaderAttachAction(private val owner: EqualizerController) {
    suspend fun invokeSuspend() {
        // Collect suspends until this flow completes.
        val flow = owner.bassStateModel.value.bassFrequency
        flow.collect(StateCollector(owner, 0))
    }
}

/** EqualizerService.onCreate launches the action by this name, once per service. */
suspend fun readerAttachAction(owner: EqualizerController) = ReaderAttachAction(owner).invokeSuspend()
