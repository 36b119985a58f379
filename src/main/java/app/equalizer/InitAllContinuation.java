/*
 * Keeps initAll's progress between suspensions: the step, the resumed value, and a controller
 * reference and an int saved across suspension.
 */
package app.equalizer;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation state for EqualizerController.initAll. */
public final class InitAllContinuation extends ContinuationImpl {
    public int label;
    public EqualizerController savedController;
    public int savedInt;
    public Object result;
    public final EqualizerController controller;

    public InitAllContinuation(EqualizerController equalizerController, Continuation continuation) {
        super(continuation);
        this.controller = equalizerController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Sets the top bit of label and re-enters initAll with this object, passing 0 as the first
        // argument.
        return this.controller.initAll(0, this);
    }
}
