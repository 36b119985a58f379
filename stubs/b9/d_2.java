// Stand-in for the minified kotlin.coroutines.Continuation (b9.d_2) of the Kotlin runtime: a sub-interface of the real
// Continuation, so a b9.d_2 goes wherever a Continuation is expected. A Java method declared with a b9.d_2 parameter is
// not a suspend function for Kotlin; where Kotlin calls or overrides one, the parameter has to be a real Continuation.
package b9;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public interface d_2<T> extends Continuation<T> {

    /** Hands a real continuation to code typed with b9.d_2; results and context go through to it unchanged. */
    static <T> d_2<T> of(Continuation<T> continuation) {
        if (continuation == null || continuation instanceof d_2) {
            return (d_2<T>) continuation;
        }
        return new d_2<T>() {
            @Override
            public CoroutineContext getContext() {
                return continuation.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                continuation.resumeWith(result);
            }
        };
    }
}
