// Stand-in for the minified kotlin.coroutines.jvm.internal.SuspendLambda (d9.h_2): extends the real SuspendLambda;
// h is invokeSuspend and a is create, so kotlinx.coroutines starts these blocks as it starts Kotlin suspend lambdas.
package d9;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public abstract class h_2 extends SuspendLambda implements b9.d_2<Object> {

    public h_2(int arity, Continuation completion) {
        super(arity, completion);
    }

    /** invokeSuspend(result). */
    public abstract Object h(Object result);

    /** create(value, completion): a fresh copy of the block bound to completion. */
    public b9.d_2 a(Object value, b9.d_2 completion) {
        throw new UnsupportedOperationException("create(" + value + ") has not been overridden");
    }

    @Override
    protected final Object invokeSuspend(Object result) {
        return h(result);
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return a(value, b9.d_2.of(completion));
    }
}
