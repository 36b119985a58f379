package app.equalizer

class ControllerResetAction(private val owner: EqualizerController) {
    suspend fun invokeSuspend() {
        // Collect suspends until this flow completes.
        val flow = owner.loudnessController.value.loudnessEnabled
        flow.collect(StateCollector(owner, 5))
    }
}

/** EqualizerService.onCreate launches the action by this name, once per service. */
suspend fun controllerResetAction(owner: EqualizerController) = ControllerResetAction(owner).invokeSuspend()
