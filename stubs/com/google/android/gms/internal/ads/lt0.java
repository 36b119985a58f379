// Stand-in for a GMA latency listener (minified com.google.android.gms.internal.ads.lt0): e reports that an action of
// a type took the time since startMillis, h that it failed after that time with a message.
package com.google.android.gms.internal.ads;

public interface lt0 {
    void e(int type, long startMillis);

    void h(int type, long startMillis, String message);
}
