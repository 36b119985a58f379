/*
 * Wires the BassStateModel's bassStrength flow to the EqualizerPreferences; the collection ends
 * only when the flow completes or the coroutine running it is cancelled.
 */
package app.equalizer2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class CollectBassStrengthFlow(
    private val repository: BassStateModel,
    private val request: EqualizerPreferences,
    completion: Continuation<Unit>? = null,
) : suspend (CoroutineScope) -> Unit {
    /** The Java model launches this as a suspend block, with a null completion that is unused. */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    /**
     * Kotlin callers can run it directly as collector(); the scope-taking form ignores its scope.
     */
    suspend operator fun invoke() {
        // Suspends while bassStrength emits; each value goes to PreferenceWriter tagged 1.
        repository.bassStrength.collect(PreferenceWriter(request, 1))
    }
}
