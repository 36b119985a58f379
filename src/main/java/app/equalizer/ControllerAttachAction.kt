package app.equalizer

class ControllerAttachAction(private val owner: EqualizerController) {
    suspend fun invokeSuspend() {
        // Collect suspends until this flow completes.
        val flow = owner.bassStateModel.value.bassStrength
        flow.collect(StateCollector(owner, 7))
    }
}

/** EqualizerService.onCreate launches the action by this name, once per service. */
suspend fun controllerAttachAction(owner: EqualizerController) = ControllerAttachAction(owner).invokeSuspend()
