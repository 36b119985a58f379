// Stand-in for the minified kotlinx.coroutines.CancellableContinuationImpl (q9.g_2): hands on to the real one (made
// with the given resume mode around the intercepted continuation); q is initCancellability, p getResult, and a listener
// resumes it.
package q9;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class g_2<T> implements Continuation<T> {
    private final CancellableContinuationImpl<T> impl;

    public g_2(int resumeMode, Continuation<? super T> delegate) {
        this.impl = new CancellableContinuationImpl<>(delegate, resumeMode);
    }

    /** initCancellability(). */
    public void q() {
        impl.initCancellability();
    }

    /** getResult(): the value when already resumed, else COROUTINE_SUSPENDED. */
    public Object p() {
        return impl.getResult();
    }

    @Override
    public CoroutineContext getContext() {
        return impl.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        impl.resumeWith(result);
    }
}
