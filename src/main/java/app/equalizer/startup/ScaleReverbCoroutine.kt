/*
 * The product is emitted unrounded, so fraction 0.4 emits 2.4 rather than a whole preset number.
 */
package app.equalizer.startup

/**
 * Maps a fraction onto the reverb presets, 0 to 6, by multiplying by 6.
 */
internal class ScaleReverbCoroutine(
    private val viewModel: EqualizerViewModel,
    private val fraction: Float,
) {
    suspend operator fun invoke() {
        // For example, fraction 0.5 emits 3, and fraction 1 emits 6.
        viewModel.reverb.reverbStrength.emit(
            (fraction * 6f),
        )
    }
}
