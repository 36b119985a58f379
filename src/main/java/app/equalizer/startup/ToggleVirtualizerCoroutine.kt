/*
 * MainClickListener id 5 launches this to switch the virtualizer effect on or off from the view
 * model's scope.
 */
package app.equalizer.startup

/**
 * Flips `virtualizerEnabled`, so two calls restore its value.
 */
internal class ToggleVirtualizerCoroutine(
    private val viewModel: EqualizerViewModel,
) {
    suspend operator fun invoke() {
        // The value is read and then emitted, as two steps.
        viewModel.virtualizerEnabled.emit(viewModel.virtualizerEnabled.value.not())
    }
}
