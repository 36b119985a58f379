package app.equalizer.startup

/**
 * Flips `invertEnabled`, so two calls restore its value.
 */
internal class InvertEnabledCoroutine(
    private val viewModel: EqualizerViewModel,
) {
    suspend operator fun invoke() {
        // The value is read and then emitted, as two steps.
        viewModel.invertEnabled.emit(viewModel.invertEnabled.value.not())
    }
}
