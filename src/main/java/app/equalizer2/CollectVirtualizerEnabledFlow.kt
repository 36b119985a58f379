package app.equalizer2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class CollectVirtualizerEnabledFlow(
    private val store: VirtualizerStateModel,
    private val request: EqualizerPreferences,
    completion: Continuation<Unit>? = null,
) : suspend (CoroutineScope) -> Unit {
    /** The Java model launches this as a suspend block, with a null completion that is unused. */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // Suspends while virtualizerEnabled emits; values go to PreferenceWriter tagged 16.
        store.virtualizerEnabled.collect(PreferenceWriter(request, 16))
    }
}
