package app.equalizer

import app.equalizer2.BassStateModel

class ReaderAttachAction(private val owner: EqualizerController) {
    suspend fun invokeSuspend() {
        // Throws ClassCastException if limits holds another type; collect suspends until this flow
        // completes.
        val flow = (owner.bassStateModel.value as BassStateModel).bassFrequency
        flow.collect(StateCollector(owner, 0))
    }
}

/** EqualizerService.onCreate launches the action by this name, once per service. */
suspend fun readerAttachAction(owner: EqualizerController) = ReaderAttachAction(owner).invokeSuspend()
