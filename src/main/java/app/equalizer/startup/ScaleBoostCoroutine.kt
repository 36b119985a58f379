package app.equalizer.startup

/**
 * Maps a fraction onto the boost range by multiplying by 6.
 */
internal class ScaleBoostCoroutine(
    private val viewModel: EqualizerViewModel,
    private val fraction: Float,
) {
    suspend operator fun invoke() {
        // For example, fraction 0.5 emits 3, and fraction 1 emits 6.
        viewModel.boostControl.boostFlow.emit(
            (fraction * 6f),
        )
    }
}
