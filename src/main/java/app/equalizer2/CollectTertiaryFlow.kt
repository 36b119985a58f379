package app.equalizer2

class CollectTertiaryFlow(
    private val repository: BassStateModel,
    private val request: EqualizerPreferences
) {
    suspend operator fun invoke() {
        // Suspends while bassEnabled emits; each value goes to PreferenceWriter tagged 2.
        repository.bassEnabled.collect(PreferenceWriter(request, 2))
    }
}
