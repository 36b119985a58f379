package app.equalizer2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class CollectVirtualizerSupportedFlow(
    private val store: VirtualizerStateModel,
    private val request: EqualizerPreferences,
    completion: Continuation<Unit>? = null,
) : suspend (CoroutineScope) -> Unit {
    /** The Java model launches this as a suspend block, with a null completion that is unused. */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // Suspends while virtualizerSupported emits; values go to PreferenceWriter tagged 14.
        store.virtualizerSupported.collect(PreferenceWriter(request, 14))
    }
}
