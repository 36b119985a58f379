package app.equalizer

class WriterDetachAction(private val owner: EqualizerController) {
    suspend fun invokeSuspend() {
        // Collect suspends until this flow completes.
        val flow = owner.bassStateModel.value.bassEnabled
        flow.collect(StateCollector(owner, 8))
    }
}

/** EqualizerService.onCreate launches the action by this name, once per service. */
suspend fun writerDetachAction(owner: EqualizerController) = WriterDetachAction(owner).invokeSuspend()
