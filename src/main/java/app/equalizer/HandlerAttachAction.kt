package app.equalizer

import app.equalizer2.VirtualizerStateModel

class HandlerAttachAction(private val owner: EqualizerController) {
    suspend fun invokeSuspend() {
        // Throws ClassCastException if bandSource holds another type; collect suspends until this
        // flow completes.
        val flow = (owner.virtualizerStateModel.value as VirtualizerStateModel).virtualizerStrength
        flow.collect(StateCollector(owner, 1))
    }
}

/** EqualizerService.onCreate launches the action by this name, once per service. */
suspend fun handlerAttachAction(owner: EqualizerController) = HandlerAttachAction(owner).invokeSuspend()
