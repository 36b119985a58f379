// Stand-in for the minified class l2_2 that R8 merged into play-services-measurement's package: f is an outlined
// hashCode step, (accumulated + value.hashCode()) * factor.
package com.google.android.gms.internal.measurement;

public final class l2_2 {

    public static int f(Object value, int accumulated, int factor) {
        return (accumulated + value.hashCode()) * factor;
    }
}
