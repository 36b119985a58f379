package app.equalizer2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class MinLevelRefresher(private val holder: LoudnessController, private val store: EqualizerPreferences, completion: Continuation<Unit>? = null) : suspend (CoroutineScope) -> Unit {
    /** The Java model launches this as a suspend block, with a null completion that is unused. */
    override suspend fun invoke(scope: CoroutineScope) = refresh()

    /**
     * Suspends while loudnessStrength is being collected, writing each value it emits.
     */
    suspend fun refresh() {
        holder.loudnessStrength.collect(PreferenceWriter(store, 8))
    }
}
