/*
 * Collects the repository's minimum level into a PreferenceWriter with code 5.
 */
package app.equalizer2

class MinLevelEmitter(private val repository: EqualizerRepository, private val store: EqualizerPreferences) {
    suspend fun emit() {
        repository.minLevel.collect(PreferenceWriter(store, 5))
    }
}
