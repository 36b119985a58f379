// Stand-in for GMA's CSI ping helper (minified c3.a_2): Q reports an action with its parameters. No ads SDK is served,
// so the ping is logged.
package c3;

import android.util.Log;
import android.util.Pair;

import java.util.Arrays;

public final class a_2 {
    private a_2() {
    }

    @SafeVarargs
    public static void Q(Object reporter, Object request, String action, Pair<String, String>... params) {
        Log.d("Ads", "csi " + action + " " + Arrays.toString(params));
    }
}
