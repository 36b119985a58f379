package app.equalizer2

class CollectQuaternaryFlow(
    private val repository: BassStateModel,
    private val request: EqualizerPreferences
) {
    suspend operator fun invoke() {
        // Suspends while bassStrengthMax emits; each value goes to PreferenceWriter tagged 3.
        repository.bassStrengthMax.collect(PreferenceWriter(request, 3))
    }
}
