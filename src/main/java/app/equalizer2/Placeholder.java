/*
 * Defines two shared instances, empty and blank, of a field-less v4_2 subclass, each built with 0.
 */
package app.equalizer2;

import com.google.android.gms.internal.measurement.v4_2;

public final class Placeholder extends v4_2 {
    public static final Placeholder empty = new Placeholder();
    public static final Placeholder blank = new Placeholder();

    public Placeholder() {
        super(0);
    }
}
