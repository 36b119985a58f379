/*
 * MainClickListener id 7 launches this to switch the bass effect on or off from the view model's
 * scope.
 */
package app.equalizer.startup

/**
 * Flips `bassEnabled`, so two calls restore its value.
 */
internal class ToggleBassCoroutine(
    private val viewModel: EqualizerViewModel,
) {
    suspend operator fun invoke() {
        // The value is read and then emitted, as two steps.
        viewModel.bassEnabled.emit(viewModel.bassEnabled.value.not())
    }
}
