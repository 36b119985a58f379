// Stand-in for R8's merged statics class h6.l_2 (kotlin.jvm.internal.Intrinsics and the MutableStateFlow factory,
// whose callers now name them, merged with two app helpers): t hands on to the remote-value getter of the premium SDK
// (app.config.Config); L stands for the analytics event call and only logs it.
package h6;

import android.content.Context;
import android.util.Log;

public class l_2 {

    /** Remote config value for key, typed like def; def when none is stored. */
    public static Object t(Object def, String key) {
        return app.config.Config.remoteValue(def, key);
    }

    /** Analytics event: no analytics SDK is served, so the event is only logged. */
    public static void L(Context context, String name) {
        Log.i("Analytics", "event " + name);
    }
}
