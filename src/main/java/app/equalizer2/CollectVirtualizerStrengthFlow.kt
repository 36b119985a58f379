package app.equalizer2

class CollectVirtualizerStrengthFlow(
    private val store: VirtualizerStateModel,
    private val request: EqualizerPreferences
) {
    suspend operator fun invoke() {
        // Suspends while virtualizerStrength emits; values go to PreferenceWriter tagged 15.
        store.virtualizerStrength.collect(PreferenceWriter(request, 15))
    }
}
