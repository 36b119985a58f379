package app.equalizer

import app.equalizer2.BassStateModel

class WriterDetachAction(private val owner: EqualizerController) {
    suspend fun invokeSuspend() {
        // Throws ClassCastException if limits holds another type; collect suspends until this flow
        // completes.
        val flow = (owner.bassStateModel.value as BassStateModel).bassEnabled
        flow.collect(StateCollector(owner, 8))
    }
}

/** EqualizerService.onCreate launches the action by this name, once per service. */
suspend fun writerDetachAction(owner: EqualizerController) = WriterDetachAction(owner).invokeSuspend()
