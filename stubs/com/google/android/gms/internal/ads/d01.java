// Stand-in for GMA's future callback (minified com.google.android.gms.internal.ads.d01): d = onSuccess, p = onFailure.
package com.google.android.gms.internal.ads;

public interface d01 {
    void d(Object result);

    void p(Throwable error);
}
