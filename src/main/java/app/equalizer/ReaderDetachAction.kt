package app.equalizer

class ReaderDetachAction(private val owner: EqualizerController) {
    suspend fun invokeSuspend() {
        // Collect suspends until the bands flow completes; each value goes to a collector tagged
        // 3.
        val flow = owner.getSettings().bands
        flow.collect(StateCollector(owner, 3))
    }
}

/** EqualizerService.onCreate launches the action by this name, once per service. */
suspend fun readerDetachAction(owner: EqualizerController) = ReaderDetachAction(owner).invokeSuspend()
