package equalizer.service

import audio.routing.AudioSession
import com.google.android.gms.internal.measurement.o0_2
import com.pelravel.equalizer.EqualizerService
import java.util.Collections
import s9.s_2
import s9.t_2
import t9.f_2

/**
 * kind picks the branch: 0 updates the foreground notification, 1 forwards a reversed list, and
 * any other value forwards to target as s_2.
 */
class EqualizerCollector(
    val kind: Int,
    val target: Any,
) : f_2<Any?> {

    override suspend fun b(value: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val sessions = value as Array<AudioSession>
                // An empty array makes no startForeground call, and only the first session's
                // package is named.
                if (sessions.isNotEmpty()) {
                    val s = target as EqualizerService
                    s.startForeground(12353223, s.buildNotification(
                        "Attached to " + o0_2.q(s, sessions[0].packageName),
                    ))
                }
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val list = value as List<Float>
                // This copies before reversing, so the caller's list is untouched: [1, 2, 3]
                // becomes [3, 2, 1].
                val out = if (list.size <= 1) list.toList() else list.toMutableList().also { Collections.reverse(it) }
                @Suppress("UNCHECKED_CAST")
                (target as kotlinx.coroutines.flow.FlowCollector<Any?>).emit(out)
            }
            else -> {
                // A null value is replaced with z4.a_2.j before forwarding.
                val t = target as t_2
                (t as s_2).b(value ?: z4.a_2.j)
            }
        }
    }
}
