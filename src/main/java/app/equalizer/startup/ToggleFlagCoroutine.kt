package app.equalizer.startup

/**
 * Flips `toggleFlag`, so two calls restore its value.
 */
internal class ToggleFlagCoroutine(
    private val viewModel: EqualizerViewModel,
) {
    suspend operator fun invoke() {
        // The value is read and then emitted, as two steps.
        viewModel.toggleFlag.emit(viewModel.toggleFlag.value.not())
    }
}
