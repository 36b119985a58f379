// Stand-in for GMA's client log (minified g4.c0_2): e logs information, h an error with its cause.
package g4;

import android.util.Log;

public final class c0_2 {
    private c0_2() {
    }

    public static void e(String message) {
        Log.i("Ads", message);
    }

    public static void h(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
