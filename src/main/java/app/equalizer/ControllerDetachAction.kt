package app.equalizer

class ControllerDetachAction(private val owner: EqualizerController) {
    suspend fun invokeSuspend() {
        // Collect suspends until this flow completes.
        val flow = owner.loudnessController.value.loudnessStrength
        flow.collect(StateCollector(owner, 6))
    }
}

/** EqualizerService.onCreate launches the action by this name, once per service. */
suspend fun controllerDetachAction(owner: EqualizerController) = ControllerDetachAction(owner).invokeSuspend()
