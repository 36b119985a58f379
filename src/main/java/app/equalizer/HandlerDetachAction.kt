package app.equalizer

import app.equalizer2.VirtualizerStateModel

class HandlerDetachAction(private val owner: EqualizerController) {
    suspend fun invokeSuspend() {
        // Throws ClassCastException if bandSource holds another type; collect suspends until this
        // flow completes.
        val flow = (owner.virtualizerStateModel.value as VirtualizerStateModel).virtualizerEnabled
        flow.collect(StateCollector(owner, 2))
    }
}

/** EqualizerService.onCreate launches the action by this name, once per service. */
suspend fun handlerDetachAction(owner: EqualizerController) = HandlerDetachAction(owner).invokeSuspend()
