// Stand-in for GMA's internal singletons (minified d4.l_2): A.g is the exception reporter, whose f reports an error
// under a tag. No ads SDK is served, so the error is logged.
package d4;

import android.util.Log;

public final class l_2 {
    public static final l_2 A = new l_2();
    public final Reporter g = new Reporter();

    public static final class Reporter {
        public void f(String tag, Throwable error) {
            Log.w("Ads", tag, error);
        }
    }
}
