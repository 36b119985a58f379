/*
 * Handles a session broadcast inside a coroutine. It logs the session id and package name, builds
 * an AudioSession from them and passes it to the injected SessionManager's updateBand. The values
 * sit in Ref holders, so the secondary constructor can wrap plain arguments.
 */
package app.session

import android.util.Log
import app.equalizer2.SessionManager
import audio.routing.AudioSession
import com.pelravel.equalizer.receivers.SessionReceiver
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import org.koin.core.component.inject

class SessionEventHandler(
    private val sessionIdRef: Ref.IntRef,
    private val tagRef: Ref.ObjectRef<String>,
    private val receiver: SessionReceiver,
) : suspend (CoroutineScope) -> Unit {

    /** SessionReceiver hands over the values it read from the broadcast. */
    constructor(sessionId: Int, packageName: String, receiver: SessionReceiver) : this(
        Ref.IntRef().apply { element = sessionId },
        Ref.ObjectRef<String>().apply { element = packageName },
        receiver,
    )

    /** SessionReceiver launches the handler as its coroutine's block. */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        Log.d("Equalizer", "SessionReceiver:onReceive: ${sessionIdRef.element} ${tagRef.element}")
        // The manager is resolved lazily from Koin through the receiver, so lookup happens at the
        // updateBand call, after the log line.
        val lazyListener by receiver.inject<SessionManager>()
        val session = AudioSession(
            sessionId = sessionIdRef.element,
            packageName = tagRef.element
        )
        lazyListener.updateBand(session)
    }
}

