/*
 * Turns a knob fraction into a virtualizer strength on a 0 to 1000 scale and emits it unrounded.
 */
package app.equalizer.startup

internal class ScaleVirtualizerCoroutine(
    private val viewModel: EqualizerViewModel,
    private val fraction: Float,
) {
    /**
     * A fraction times 1000 gives the virtualizer strength, for example 0.25 gives 250.
     */
    suspend operator fun invoke() {
        viewModel.virtualizer.virtualizerStrength.emit(
            (fraction * 1000L),
        )
    }
}
