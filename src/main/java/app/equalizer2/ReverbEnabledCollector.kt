package app.equalizer2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Keeps the stored "reverbEnabled" preference in step with the flow, so the value survives a restart. */
class ReverbEnabledCollector(
    private val controller: ReverbController,
    private val request: EqualizerPreferences,
    completion: Continuation<Unit>? = null,
) : suspend (CoroutineScope) -> Unit {
    /** The Java model launches this as a suspend block, with a null completion that is unused. */
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends while reverbEnabled emits; each value goes to PreferenceWriter tagged 12.
        controller.reverbEnabled.collect(PreferenceWriter(request, 12))
    }
}
