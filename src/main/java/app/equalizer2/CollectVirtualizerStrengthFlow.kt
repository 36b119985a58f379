package app.equalizer2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class CollectVirtualizerStrengthFlow(
    private val store: VirtualizerStateModel,
    private val request: EqualizerPreferences,
    completion: Continuation<Unit>? = null,
) : suspend (CoroutineScope) -> Unit {
    /** The Java model launches this as a suspend block, with a null completion that is unused. */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // Suspends while virtualizerStrength emits; values go to PreferenceWriter tagged 15.
        store.virtualizerStrength.collect(PreferenceWriter(request, 15))
    }
}
