package app.equalizer2

class CollectVirtualizerEnabledFlow(
    private val store: VirtualizerStateModel,
    private val request: EqualizerPreferences
) {
    suspend operator fun invoke() {
        // Suspends while virtualizerEnabled emits; values go to PreferenceWriter tagged 16.
        store.virtualizerEnabled.collect(PreferenceWriter(request, 16))
    }
}
