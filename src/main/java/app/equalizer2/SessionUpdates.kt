/*
 * Turns SessionManager's continuation-taking updateBand into plain suspend calls:
 * updateBand(session) hands its own continuation to the Java form, and select just forwards to it,
 * so every session update goes through the abstract method.
 */
package app.equalizer2

import audio.routing.AudioSession
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The suspend calls on SessionManager. Its updateBand is Java and takes the continuation
 * explicitly, which Kotlin callers (SessionEventHandler, the view model) cannot pass; StateCollector
 * calls select with its own continuation. Neither suspends: the session flow takes a value at once.
 */
abstract class SessionUpdates {

    /** The Java form: it gives kotlin.Unit, and its b9.d_2 keeps its JVM signature apart from the suspend form. */
    abstract fun updateBand(band: AudioSession, callback: b9.d_2<*>?): Unit?

    /** Puts [session] first, dropping the older entry of its package (see SessionManager). */
    suspend fun updateBand(session: AudioSession) {
        // Returning Unit rather than COROUTINE_SUSPENDED makes the call return at once; whatever
        // the Java form returns is dropped.
        suspendCoroutineUninterceptedOrReturn<Unit> { updateBand(session, b9.d_2.of(it)); Unit }
    }

    /**
     * StateCollector re-posts the newest session after a bass frequency change, so SessionCollector
     * rebuilds the effects: the pre-EQ cutoff is set only when DynamicsProcessing is built.
     */
    suspend fun select(session: AudioSession) = updateBand(session)
}
