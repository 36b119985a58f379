/*
 * Collects the repository's maximum level into a PreferenceWriter with code 6.
 */
package app.equalizer2

class MaxLevelEmitter(private val repository: EqualizerRepository, private val store: EqualizerPreferences) {
    suspend fun emit() {
        repository.maxLevel.collect(PreferenceWriter(store, 6))
    }
}
