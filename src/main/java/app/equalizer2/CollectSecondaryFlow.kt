package app.equalizer2

class CollectSecondaryFlow(
    private val repository: BassStateModel,
    private val request: EqualizerPreferences
) {
    suspend operator fun invoke() {
        // Suspends while bassStrength emits; each value goes to PreferenceWriter tagged 1.
        repository.bassStrength.collect(PreferenceWriter(request, 1))
    }
}
