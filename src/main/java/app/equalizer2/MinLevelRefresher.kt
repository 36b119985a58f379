package app.equalizer2

class MinLevelRefresher(private val holder: LoudnessController, private val store: EqualizerPreferences) {
    /**
     * Suspends while loudnessStrength is being collected, writing each value it emits.
     */
    suspend fun refresh() {
        holder.loudnessStrength.collect(PreferenceWriter(store, 8))
    }
}
