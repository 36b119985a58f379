package app.equalizer.startup

internal class ScaleDelayCoroutine(
    private val viewModel: EqualizerViewModel,
    private val fraction: Float,
) {
    /**
     * A fraction times 1000 gives a Float number of milliseconds, for example 0.25 gives 250.
     */
    suspend operator fun invoke() {
        viewModel.delayControl.delayMs.emit(
            (fraction * 1000L),
        )
    }
}
