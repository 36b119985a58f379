package app.equalizer2

class CollectPrimaryFlow(
    private val repository: BassStateModel,
    private val request: EqualizerPreferences
) {
    suspend operator fun invoke() {
        // Suspends while bassSupported emits; each value goes to PreferenceWriter tagged 0.
        repository.bassSupported.collect(PreferenceWriter(request, 0))
    }
}
