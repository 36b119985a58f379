// Stand-in for R8's merged statics class h6.l_2 (kotlin.jvm.internal.Intrinsics, the MutableStateFlow factory and the
// remote-value getter, whose callers now name them, merged with the analytics event call): L only logs the event.
package h6;

import android.content.Context;
import android.util.Log;

public class l_2 {

    /** Analytics event: no analytics SDK is served, so the event is only logged. */
    public static void L(Context context, String name) {
        Log.i("Analytics", "event " + name);
    }
}
