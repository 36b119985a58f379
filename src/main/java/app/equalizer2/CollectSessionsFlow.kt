package app.equalizer2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Keeps the stored "session" preference in step with the flow, so the value survives a restart. */
class CollectSessionsFlow(
    private val manager: SessionManager,
    private val request: EqualizerPreferences,
    completion: Continuation<Unit>? = null,
) : suspend (CoroutineScope) -> Unit {
    /** The Java model launches this as a suspend block, with a null completion that is unused. */
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends while sessions emits; each value goes to PreferenceWriter tagged 13.
        manager.sessions.collect(PreferenceWriter(request, 13))
    }
}
