package app.equalizer2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class EnabledEmitter(private val holder: LoudnessController, private val store: EqualizerPreferences, completion: Continuation<Unit>? = null) : suspend (CoroutineScope) -> Unit {
    /** The Java model launches this as a suspend block, with a null completion that is unused. */
    override suspend fun invoke(scope: CoroutineScope) = emit()

    /**
     * Suspends while loudnessSupported is being collected, writing each value it emits.
     */
    suspend fun emit() {
        holder.loudnessSupported.collect(PreferenceWriter(store, 7))
    }
}
