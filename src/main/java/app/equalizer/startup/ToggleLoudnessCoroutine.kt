/*
 * MainClickListener id 8 launches this to switch the loudness effect on or off from the view
 * model's scope.
 */
package app.equalizer.startup

/**
 * Flips `loudnessEnabled`, so two calls restore its value.
 */
internal class ToggleLoudnessCoroutine(
    private val viewModel: EqualizerViewModel,
) {
    suspend operator fun invoke() {
        // The value is read and then emitted, as two steps.
        viewModel.loudnessEnabled.emit(viewModel.loudnessEnabled.value.not())
    }
}
