/*
 * Keeps createEqualizer's progress between suspensions: the step in label, the resumed value, and
 * two Equalizer references plus one object that must survive the suspension.
 */
package app.equalizer;

import android.media.audiofx.Equalizer;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation state for EqualizerController.createEqualizer. */
public final class CreateEqualizerContinuation extends ContinuationImpl {
    public int label;
    public Object savedObject;
    public Equalizer firstEqualizer;
    public Equalizer secondEqualizer;
    public Object result;
    public final EqualizerController controller;

    public CreateEqualizerContinuation(EqualizerController equalizerController, Continuation continuation) {
        super(continuation);
        this.controller = equalizerController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Sets the top bit of label and re-enters createEqualizer with this object, passing 0 as
        // the first argument.
        return this.controller.createEqualizer(0, this);
    }
}
