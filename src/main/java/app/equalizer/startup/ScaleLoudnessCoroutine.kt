/*
 * Turns a knob fraction into a loudness strength by multiplying it by the current maximum, read at
 * call time.
 */
package app.equalizer.startup

/**
 * Sets loudness strength to a fraction of the current maximum.
 */
internal class ScaleLoudnessCoroutine(
    private val viewModel: EqualizerViewModel,
    private val fraction: Float,
) {
    suspend operator fun invoke() {
        // For example, a maximum of 1000 with fraction 0.25 emits 250.
        viewModel.loudness.loudnessStrength.emit(
            (viewModel.loudness.loudnessStrengthMax.value * fraction),
        )
    }
}
