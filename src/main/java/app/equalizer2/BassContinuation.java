package app.equalizer2;

import equalizer.service.EqualizerCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Keeps the state of owner.emit across a suspension. result holds the value it resumes with.
 */
public final class BassContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final EqualizerCollector owner;

    public BassContinuation(EqualizerCollector owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the call as a resumption of the suspended call
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
