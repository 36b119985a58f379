/*
 * Each emitted band array rebuilds the presets for five or ten bands, then is saved as JSON under
 * "bands".
 */
package app.equalizer2

import audio.routing.BandConfig
import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector

class SaveBands(private val repository: EqualizerRepository, private val store: EqualizerPreferences) : FlowCollector<Array<BandConfig>> {
    override suspend fun emit(value: Array<BandConfig>) {
        val bands = value
        saveBands(bands)
    }

    suspend fun saveBands(bands: Array<BandConfig>) {
        repository.presets.emit(EqualizerRepository.createPresets(bands.size == 5))
        // apply() writes asynchronously, so collection does not wait on disk.
        store.prefs.edit().putString("bands", Gson().toJson(bands)!!).apply()
    }
}
