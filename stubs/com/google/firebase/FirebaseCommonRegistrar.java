// Stand-in for Firebase's FirebaseCommonRegistrar (not served): a is safeValue, which makes a value safe for the
// platform-info header.
package com.google.firebase;

public final class FirebaseCommonRegistrar {
    public static String a(String value) {
        return value.replace(' ', '_').replace('/', '_');
    }
}
