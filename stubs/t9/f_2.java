// Stand-in for the minified kotlinx.coroutines.flow.FlowCollector (t9.f_2): a sub-interface of the real FlowCollector,
// so these collectors go to Flow.collect. b is emit under its minified name: Kotlin implementors override the suspend
// b(value); Java implementors override b(value, b9.d_2). Either way emit reaches the override.
package t9;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public interface f_2<T> extends FlowCollector<T> {

    /** Suspend b(value) for Kotlin: hands on to the Java form. */
    default Object b(T value, Continuation<? super Unit> continuation) {
        b9.d_2<? super Unit> java = b9.d_2.of((Continuation<Unit>) (Continuation) continuation);
        return b(value, java);
    }

    /** Java form of b: implemented by Java collectors. */
    default Object b(T value, b9.d_2<? super Unit> continuation) {
        throw new AbstractMethodError(getClass().getName() + " implements neither form of b");
    }

    @Override
    default Object emit(T value, Continuation<? super Unit> continuation) {
        return b(value, continuation);
    }
}
