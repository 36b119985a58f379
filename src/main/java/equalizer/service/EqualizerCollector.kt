/*
 * Sends each flow value to one of three sinks, chosen once by kind at construction. The type that
 * target must have depends on kind, and a mismatched pairing throws ClassCastException at the
 * first emit.
 */
package equalizer.service

import audio.routing.AudioSession
import com.google.android.gms.internal.measurement.o0_2
import com.pelravel.equalizer.EqualizerService
import java.util.Collections
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * kind picks the branch: 0 updates the foreground notification, 1 forwards a reversed list, and
 * any other value forwards to target as a ProducerScope.
 */
class EqualizerCollector(
    val kind: Int,
    val target: Any,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val sessions = value as Array<AudioSession>
                // An empty session array leaves the notification as it is; otherwise only the
                // first session's package name is used.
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
                // Reversing a copy leaves the incoming list unchanged; for example, [1f, 2f, 3f]
                // is sent on as [3f, 2f, 1f].
                val out = if (list.size <= 1) list.toList() else list.toMutableList().also { Collections.reverse(it) }
                @Suppress("UNCHECKED_CAST")
                (target as FlowCollector<Any?>).emit(out)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val t = target as ProducerScope<Any?>
                // A null value is sent as z4.a_2.j rather than null, and send suspends while the
                // channel cannot take more.
                t.send(value ?: z4.a_2.j)
            }
        }
    }
}
