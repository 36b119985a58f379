/*
 * Reacts to each emitted array of audio sessions by releasing all five effects and reinitialising
 * them on the first session's ID. Problems are reported through the settings state flow instead of
 * being thrown to the collector.
 */
package app.equalizer

import android.util.Log
import app.equalizer2.ErrorState
import audio.routing.AudioSession
import kotlinx.coroutines.flow.FlowCollector

class SessionCollector(private val manager: EqualizerController) : FlowCollector<Array<AudioSession>> {
    override suspend fun emit(sessions: Array<AudioSession>) {
        this.handleSessions(sessions)
    }

    suspend fun handleSessions(sessions: Array<AudioSession>) {
        Log.d("Equalizer", "Received new session: ${sessions.joinToString()}")
        // An empty array publishes an error state and leaves the current effects untouched.
        if (sessions.isEmpty()) {
            manager.getSettings().state.emit(ErrorState("Session ID is 0"))
            return
        }
        // Any throwable from release or init becomes an ErrorState, with a null message reported
        // as Unknown error.
        try {
            manager.bandUpdater.releaseEffects()
            manager.loudnessEnhancer.releaseEffects()
            manager.reverb.releaseEffects()
            manager.virtualizer.releaseEffects()
            manager.bassBoost.releaseEffects()
            val sessionId = sessions[0].sessionId
            manager.initAll(sessionId)
        } catch (e: Throwable) {
            val err = e.message ?: "Unknown error"
            manager.getSettings().state.emit(ErrorState(err))
        }
    }
}
