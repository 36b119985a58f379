// Stand-in for the minified kotlin.coroutines.SafeContinuation (b9.k_2): hands on to the real SafeContinuation, which
// lets a callback resume once, either before a() returns (the value comes back at once) or later (a() gives
// COROUTINE_SUSPENDED).
package b9;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.SafeContinuation;

public final class k_2<T> implements d_2<T> {
    private final SafeContinuation<T> safe;

    public k_2(Continuation<? super T> delegate) {
        this.safe = new SafeContinuation<>(delegate);
    }

    /** getOrThrow(). */
    public Object a() {
        return safe.getOrThrow();
    }

    @Override
    public CoroutineContext getContext() {
        return safe.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        safe.resumeWith(result);
    }
}
