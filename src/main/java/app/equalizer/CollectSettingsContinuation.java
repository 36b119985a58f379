/*
 * Keeps collectSettings' progress between suspensions: the resumed value, the step counter and the
 * controller to call back into.
 */
package app.equalizer;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation state for EqualizerController.collectSettings. */
public final class CollectSettingsContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final EqualizerController controller;

    public CollectSettingsContinuation(EqualizerController equalizerController, Continuation continuation) {
        super(continuation);
        this.controller = equalizerController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label, then re-enters collectSettings with this same object as its
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return this.controller.collectSettings(this);
    }
}
