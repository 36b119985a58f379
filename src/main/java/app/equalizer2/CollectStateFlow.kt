package app.equalizer2

import kotlinx.coroutines.flow.StateFlow

class CollectStateFlow(
    private val stateHolder: MultiHolder,
    private val request: EqualizerPreferences
) {
    /**
     * A non-StateFlow value throws ClassCastException; StateFlow collection ends only by
     * cancellation.
     */
    suspend operator fun invoke() {
        (stateHolder.value as StateFlow<*>).collect(PreferenceWriter(request, 17))
    }
}
