/*
 * Keeps the stored preferences in step with the bass switch by collecting its state flow for as
 * long as the calling coroutine lives. Both invoke forms run the same collection.
 */
package app.equalizer2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class CollectBassEnabledFlow(
    private val repository: BassStateModel,
    private val request: EqualizerPreferences,
    completion: Continuation<Unit>? = null,
) : suspend (CoroutineScope) -> Unit {
    /** The Java model launches this as a suspend block, with a null completion that is unused. */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // Suspends while bassEnabled emits; each value goes to PreferenceWriter tagged 2.
        repository.bassEnabled.collect(PreferenceWriter(request, 2))
    }
}
