/*
 * Applies a pause or a resume to a session timer on a background thread. Code 0 records the pause
 * time and persists the timer's id, pause time and sequence to private preferences. It then marks
 * the timer stopped and unregisters its receiver. Any other code marks the timer running, passes
 * the time to onResume and reschedules it.
 */
package app.analytics;

import android.content.Context;
import android.content.SharedPreferences;

import receiver.SessionReceiver;

public final class SessionSaveTask implements Runnable {

    private static final int SAVE = 0;

    public final int what;
    public final long time;
    public final SessionTimer timer;


    public SessionSaveTask(final SessionTimer timer, final long time, final int what) {
        this.what = what;
        this.timer = timer;
        this.time = time;
        
    }

    @Override
    public final void run() {
        switch (what) {
            case SAVE: 
                // Set before the write so that the saved pause time is this pause.
                timer.lastPauseTime = time;
                final SessionManager holder = timer.manager;
                try {
                    final SharedPreferences prefs = holder.context.getSharedPreferences("singular-pref-session", Context.MODE_PRIVATE);
                    final SharedPreferences.Editor editor = prefs.edit();
                    editor.putLong("id", timer.id);
                    editor.putLong("lastSessionPauseTime", timer.lastPauseTime);
                    editor.putLong("seq", timer.seq);
                    editor.commit();

                } catch (final Throwable throwable) {
                    Utils.logException(throwable);
                }
                // Cleared even if saving failed; an unregister failure, such as for a receiver
                // that was never registered, is ignored.
                timer.running = false;

                final SessionReceiver r = timer.receiver;
                if (r != null) {
                    try {
                        holder.context.unregisterReceiver(r);                        
                    } catch (final Throwable e) {
                    }
                }
                return;
            default:
                timer.running = true;
                timer.onResume(time);
                timer.schedule();
        }
    }
}
