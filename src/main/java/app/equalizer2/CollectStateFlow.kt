package app.equalizer2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

class CollectStateFlow(
    private val stateHolder: MultiHolder,
    private val request: EqualizerPreferences,
    completion: Continuation<Unit>? = null,
) : suspend (CoroutineScope) -> Unit {
    /** The Java model launches this as a suspend block, with a null completion that is unused. */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    /**
     * A non-StateFlow value throws ClassCastException; StateFlow collection ends only by
     * cancellation.
     */
    suspend operator fun invoke() {
        (stateHolder.value as StateFlow<*>).collect(PreferenceWriter(request, 17))
    }
}
