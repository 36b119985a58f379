/*
 * Persists each emitted band array by collecting the repository's bands into SaveBands.
 */
package app.equalizer2

class BandsCollector(private val repository: EqualizerRepository, private val store: EqualizerPreferences) {
    suspend fun collect() {
        repository.bands.collect(SaveBands(repository, store))
    }
}
