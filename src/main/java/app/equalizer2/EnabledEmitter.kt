package app.equalizer2

class EnabledEmitter(private val holder: LoudnessController, private val store: EqualizerPreferences) {
    /**
     * Suspends while loudnessSupported is being collected, writing each value it emits.
     */
    suspend fun emit() {
        holder.loudnessSupported.collect(PreferenceWriter(store, 7))
    }
}
