/*
 * Stores event strings in the event database through the queue object, using the application
 * context. add is synchronized on this instance, and a -1 result from the queue becomes an
 * IOException.
 */
package app.analytics;

import android.content.Context;

import com.google.android.gms.internal.ads.pi0;

import java.io.IOException;

import logging.Logger;

public final class PersistentQueue implements Storage {
    private static final String TAG = PersistentQueue.class.getSimpleName();
    private static final Logger LOGGER = new Logger(TAG);

    public static final int VERSION = 0;

    public final pi0 queue;

    public PersistentQueue(final Context context) {
        this.queue = new pi0(7, new EventDatabaseHelper(context.getApplicationContext()));
    }

    @Override
    public final synchronized void add(final String event) throws IOException {
        final long id = queue.o(event);
        if (id == -1) {
            throw new IOException("Failed to add element = " + event);
        }
    }
}
