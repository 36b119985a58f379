package app.equalizer2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Keeps the stored "loudnessStrengthMax" preference in step with the flow, so the value survives a restart. */
class LoudnessStrengthMaxCollector(
    private val controller: LoudnessController,
    private val request: EqualizerPreferences,
    completion: Continuation<Unit>? = null,
) : suspend (CoroutineScope) -> Unit {
    /** The Java model launches this as a suspend block, with a null completion that is unused. */
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends while loudnessStrengthMax emits; each value goes to PreferenceWriter tagged 10.
        controller.loudnessStrengthMax.collect(PreferenceWriter(request, 10))
    }
}
