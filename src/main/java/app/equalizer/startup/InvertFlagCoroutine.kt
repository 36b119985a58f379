package app.equalizer.startup

/**
 * Flips `invertFlag`, so two calls restore its value.
 */
internal class InvertFlagCoroutine(
    private val viewModel: EqualizerViewModel,
) {
    suspend operator fun invoke() {
        // The value is read and then emitted, as two steps.
        viewModel.invertFlag.emit(viewModel.invertFlag.value.not())
    }
}
