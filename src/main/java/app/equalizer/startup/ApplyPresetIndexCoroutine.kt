package app.equalizer.startup

import audio.routing.AudioSession

internal class ApplyPresetIndexCoroutine(
    private val viewModel: EqualizerViewModel,
    private val presetIndex: Int,
) {
    /**
     * An index outside the array, including a negative one, applies nothing.
     */
    suspend operator fun invoke() {
        (viewModel.bandsFlow.value as Array<*>)
            .getOrNull(presetIndex)
            ?.let { viewModel.audioRouter.applyAudioSession(it as AudioSession) }
    }
}
