/*
 * Wraps an error message as a value object of a v4_2 subclass built with 0: equality and hash
 * depend only on the message, and the text form reads Error(message=...).
 */
package app.equalizer2;

import app.purchase.StringHelpers;

import com.google.android.gms.internal.measurement.v4_2;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorState extends v4_2 {
    public final String message;

    public ErrorState(String message) {
        super(0);
        this.message = message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorState)) {
            return false;
        }
        ErrorState errorState = (ErrorState) obj;
        // Two errors are equal exactly when their messages match under Intrinsics.areEqual.
        if (!Intrinsics.areEqual(this.message, errorState.message)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Calls the message's own hashCode, so the message must be non-null here even though
        // equals accepts null messages.
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        // Yields, for a message "timeout", the text Error(message=timeout).
        return StringHelpers.appendAndClose(new StringBuilder("Error(message="), this.message, ')');
    }
}
