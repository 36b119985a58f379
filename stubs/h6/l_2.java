// Stand-in for R8's merged statics class h6.l_2 (kotlin.jvm.internal.Intrinsics, whose callers now name it, merged with
// the MutableStateFlow factory and two app helpers). f hands on to kotlinx.coroutines; t hands on to the remote-value
// getter of the premium SDK (app.config.Config); L stands for the analytics event call and only logs it. Some models
// extend this class (an R8 artefact): it has no state.
package h6;

import android.content.Context;
import android.util.Log;

import kotlinx.coroutines.flow.StateFlowKt;

public class l_2 {

    /** MutableStateFlow(value). */
    public static <T> t9.o0_2<T> f(T value) {
        return new t9.StateFlowBox<>(StateFlowKt.MutableStateFlow(value));
    }

    /** Remote config value for key, typed like def; def when none is stored. */
    public static Object t(Object def, String key) {
        return app.config.Config.remoteValue(def, key);
    }

    /** Analytics event: no analytics SDK is served, so the event is only logged. */
    public static void L(Context context, String name) {
        Log.i("Analytics", "event " + name);
    }
}
