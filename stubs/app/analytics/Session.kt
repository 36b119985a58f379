// Stand-ins for the analytics SDK's (Singular) session side that app.analytics' tasks run on: the instance
// (SessionManager), the session state and timer, the event store and handler, and the Singular singleton.
package app.analytics

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import java.io.IOException
import org.json.JSONException
import org.json.JSONObject
import receiver.SessionReceiver

/** The SDK instance: its settings, start state, device info and session timer. */
class SessionManager(@JvmField val context: Context, @JvmField val config: Config) {
    @JvmField val eventHandler = EventHandler()
    @JvmField var started = false
    @JvmField var deviceInfo: DeviceInfo? = null
    @JvmField var timer: SessionTimer? = null

    fun prefs(): SharedPreferences = context.getSharedPreferences("singular-pref-session", Context.MODE_PRIVATE)
}

/** Keeps, in order, the events that could not be processed yet (no active session, or processing failed). */
class EventHandler {
    @JvmField val waiting = ArrayList<Event>()

    fun assist(event: Event) {
        waiting += event
    }
}

/** The SDK's api store: the queue that processed events go to and the instance that owns it. */
class EventStore(@JvmField val owner: SessionManager, @JvmField val queue: Storage)

class Sessions(@JvmField val store: EventStore)

class SessionState(@JvmField val sessions: Sessions, @JvmField val timer: SessionTimer, @JvmField val key: Any?) {
    @JvmField var active = false
    @JvmField var paused = false

    companion object {
        /**
         * Numbers the event within the session and queues it as JSON for sending. A failed queue write fails the
         * processing like bad JSON does, so the caller hands the event back to the handler.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun process(session: SessionState, event: Event) {
            val json = JSONObject(event as Map<*, *>).put("s", session.timer.id).put("seq", ++session.timer.seq)
            try {
                session.sessions.store.queue.add(json.toString())
            } catch (e: IOException) {
                throw JSONException(e.toString())
            }
        }
    }
}

/** The session timer: the session id, its event sequence and the last pause, which SessionSaveTask stores. */
class SessionTimer(@JvmField val manager: SessionManager) {
    /** The SDK reaches the manager through the timer's holder; here the timer is its own holder. */
    @JvmField val holder = this
    @JvmField var id = 0L
    @JvmField var seq = 0L
    @JvmField var lastPauseTime = 0L
    @JvmField var running = false
    @JvmField var receiver: SessionReceiver? = null

    /** A pause longer than the session timeout (60 s) starts a new session, numbered by its start time. */
    fun onResume(time: Long) {
        if (time - lastPauseTime > 60_000) {
            id = time
            seq = 0
        }
    }

    /** While the session runs, the screen going off saves it (SessionReceiver). */
    fun schedule() {
        receiver = SessionReceiver(this).also { manager.context.registerReceiver(it, IntentFilter(Intent.ACTION_SCREEN_OFF)) }
    }
}

/** The SDK singleton: the loaded config and the sessions waiting to resume, by key. */
class Singular(@JvmField val config: Config) {
    @JvmField val pending = HashMap<Any?, SessionState>()

    companion object {
        @JvmField var instance: Singular? = null
    }
}
