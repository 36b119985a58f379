/*
 * Runs one network job on a background thread, chosen by which constructor built it. An event task
 * sends its event for the session manager reached through the dispatcher's session state. When
 * send returns true, it queues a follow-up Dispatcher on the given executor; otherwise, including
 * after an IOException, it releases the semaphore. A config task passes its endpoint, parameters
 * and callback to the fetcher.
 */
package app.analytics;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Semaphore;

import net.Callback;

/**
 * NetworkTask
 * 
 * Task for running network operations
 */
public final class NetworkTask implements Runnable {

    public final int what;
    public final Object target;
    /**
     * Holds the event for code 0 or the request parameters for code 1.
     */
    public final Map data;
    public final String endpoint;
    public final Object arg1;
    public final Object arg2;


    /**
     * Send an event in background
     * @param target dispatcher.
     * @param data event data
     * @param endpoint event endpoint
     * @param arg1  executor service
     * @param arg2  semaphore
     */
    public NetworkTask(final Dispatcher target, final Event data, final String endpoint, final ExecutorService arg1, final Semaphore arg2) {
        this.what = 0;
        this.target = target;
        this.data = data;
        this.endpoint = endpoint;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }


    public NetworkTask(final ConfigFetcher fetcher, final HashMap params, final Callback callback) {
        this.what = 1;
        this.target = fetcher;
        // Config tasks always use the /config endpoint and pass null as the third fetch argument.
        this.endpoint = "/config";
        this.data = params;
        this.arg1 = null;
        this.arg2 = callback;
    }

    @Override
    public final void run() {
        switch (what) {
            case 0:
                /*
                 *  Send an event
                 */
                final SessionState sessionState = (SessionState) ((Dispatcher) target).state;
                final Sessions sessions = sessionState.sessions;
                final Event event = (Event) data;
                // Stays false when send throws IOException, so a failed send takes the semaphore
                // path.
                boolean saved = false;
                try {
                    saved = event.send((SessionManager) sessions.store.owner);

                } catch (final IOException exception) {
                    Utils.logException(exception);
                }

                // Exactly one of these happens per run: the permit is released only when the send
                // is not handed on.
                if (saved) {
                    ((ExecutorService) arg1).execute(new Dispatcher(1, this));
                } else {
                    ((Semaphore) arg2).release();
                }
                return;
            default:
                /*
                 *  Fetch the config remotely
                 */
                ((ConfigFetcher) target).fetch(endpoint, data, (Map) arg1, (FetchCallback) arg2);
        }
    }

}
