// Stand-in for the minified kotlin.jvm.internal.Intrinsics (h6.l_2), merged by R8 with the MutableStateFlow factory and
// two app helpers. The statics hand on to the real Kotlin runtime and kotlinx.coroutines; t hands on to the remote-value
// getter of the premium SDK (app.config.Config); L stands for the analytics event call and only logs it. Some models
// extend this class (an R8 artefact): it has no state.
package h6;

import android.content.Context;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.StateFlowKt;

public class l_2 {

    /** MutableStateFlow(value). */
    public static <T> t9.o0_2<T> f(T value) {
        return new t9.StateFlowBox<>(StateFlowKt.MutableStateFlow(value));
    }

    /** Intrinsics.areEqual. */
    public static boolean h(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** Intrinsics.checkNotNull. */
    public static void n(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /** Intrinsics.checkNotNullExpressionValue. */
    public static void o(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** Intrinsics.checkNotNullParameter. */
    public static void p(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    /** Remote config value for key, typed like def; def when none is stored. */
    public static Object t(Object def, String key) {
        return app.config.Config.取る(def, key);
    }

    /** Analytics event: no analytics SDK is served, so the event is only logged. */
    public static void L(Context context, String name) {
        Log.i("Analytics", "event " + name);
    }
}
