package app.equalizer2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Keeps "bassFrequency" in step with the flow that the bass Hz text sets, so the cutoff survives a restart. */
class CollectBassFrequencyFlow(
    private val repository: BassStateModel,
    private val request: EqualizerPreferences,
    completion: Continuation<Unit>? = null,
) : suspend (CoroutineScope) -> Unit {
    /** The Java model launches this as a suspend block, with a null completion that is unused. */
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends while bassFrequency emits; each value goes to PreferenceWriter tagged 18.
        repository.bassFrequency.collect(PreferenceWriter(request, 18))
    }
}
