package app.equalizer2

class CollectVirtualizerSupportedFlow(
    private val store: VirtualizerStateModel,
    private val request: EqualizerPreferences
) {
    suspend operator fun invoke() {
        // Suspends while virtualizerSupported emits; values go to PreferenceWriter tagged 14.
        store.virtualizerSupported.collect(PreferenceWriter(request, 14))
    }
}
