// Stand-in for play-services-measurement's configuration content loader (minified q4_2): t is the content resolver, u
// the configuration provider's uri, B the key and value columns read from it.
package com.google.android.gms.internal.measurement;

import android.content.ContentResolver;
import android.net.Uri;

public final class q4_2 {
    public static final String[] B = {"key", "value"};
    public final ContentResolver t;
    public final Uri u;

    public q4_2(ContentResolver resolver, Uri uri) {
        this.t = resolver;
        this.u = uri;
    }
}
