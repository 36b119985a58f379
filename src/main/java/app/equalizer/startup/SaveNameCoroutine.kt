/*
 * Emits to nameEmpty whether nameFlow holds exactly an empty string; whitespace-only names count
 * as non-empty.
 */
package app.equalizer.startup

internal class SaveNameCoroutine(
    private val viewModel: EqualizerViewModel,
) {
    suspend operator fun invoke() {
        viewModel.nameEmpty.emit(
            viewModel.nameFlow.value == "",
        )
    }
}
