package app.equalizer

class WriterAttachAction(private val owner: EqualizerController) {
    suspend fun invokeSuspend() {
        // Collect suspends until the enabled flow completes; each value goes to a collector tagged
        // 4.
        val flow = owner.getSettings().enabled
        flow.collect(StateCollector(owner, 4))
    }
}

/** EqualizerService.onCreate launches the action by this name, once per service. */
suspend fun writerAttachAction(owner: EqualizerController) = WriterAttachAction(owner).invokeSuspend()
