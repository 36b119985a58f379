/*
 * Keeps SessionCollector.emit's progress between suspensions: the resumed value, the step and a
 * saved collector reference.
 */
package app.equalizer;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation state for SessionCollector.emit. */
public final class EmitContinuation extends ContinuationImpl {
    public SessionCollector savedCollector;
    public Object result;
    public int label;
    public final SessionCollector collector;

    public EmitContinuation(SessionCollector sessionCollector, Continuation continuation) {
        super(continuation);
        this.collector = sessionCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters emit with a null value argument and this same object, after setting the top
        // bit of label.
        return this.collector.emit(null, this);
    }
}
