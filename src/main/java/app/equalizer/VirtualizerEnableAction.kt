package app.equalizer

import android.media.audiofx.Virtualizer
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class VirtualizerEnableAction(
    private val owner: AudioEffectHolder,
    completion: Continuation<Unit>? = null,
) : suspend (CoroutineScope) -> Unit {
    /** AudioEffectHolder (Java) launches this as a suspend block, with a null completion that is unused. */
    override suspend fun invoke(scope: CoroutineScope) = invokeSuspend()

    suspend fun invokeSuspend() {
        delay(500L)
        (owner.effect as Virtualizer?)?.forceVirtualizationMode(2)
    }
}
