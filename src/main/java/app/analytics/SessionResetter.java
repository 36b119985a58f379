/*
 * Ends a session by removing its key from the static instance's pending collection and clearing
 * its active and paused flags.
 */
package app.analytics;

public final class SessionResetter {

    public final SessionState session;


    public SessionResetter(final SessionState session) {
        this.session = session;
    }


    public final void reset() {
        Singular.instance.pending.remove(session.key);
        session.active = false;
        session.paused = false;
    }

}
