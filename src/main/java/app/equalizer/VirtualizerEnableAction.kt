package app.equalizer

import android.media.audiofx.Virtualizer
import com.google.android.gms.internal.measurement.v4_2

class VirtualizerEnableAction(private val owner: AudioEffectHolder) {
    suspend fun invokeSuspend() {
        v4_2.f(500L)
        (owner.effect as Virtualizer?)?.forceVirtualizationMode(2)
    }
}
