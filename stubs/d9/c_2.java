// Stand-in for the minified kotlin.coroutines.jvm.internal.ContinuationImpl (d9.c_2): extends the real ContinuationImpl,
// whose invokeSuspend is h here, so the runtime resumes these state machines as it does Kotlin's own.
package d9;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class c_2 extends ContinuationImpl implements b9.d_2<Object> {

    public c_2(Continuation completion) {
        super(completion);
    }

    /** invokeSuspend(result). */
    public abstract Object h(Object result);

    @Override
    protected final Object invokeSuspend(Object result) {
        return h(result);
    }
}
