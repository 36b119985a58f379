/*
 * Holds the suspended state of EqualizerRepository.applyPreset between resumptions. The fields
 * keep its working values and resume point, and invokeSuspend calls that method again with this
 * same object.
 */
package app.equalizer2;

import android.media.audiofx.Equalizer;

import kotlin.coroutines.Continuation;

import java.util.Iterator;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ApplyPresetContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public int flags;
    public Equalizer equalizer;
    public EqualizerRepository controller;
    public Equalizer fallbackEqualizer;
    public Iterator iterator;
    /**
     * parent is fixed when the object is built, so every resumption calls back into the same
     * repository.
     */
    public final EqualizerRepository parent;

    public ApplyPresetContinuation(EqualizerRepository parent, Continuation callback) {
        super(callback);
        this.parent = parent;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of flags and stores result before re-entering applyPreset with this
        // same object.
        this.flags |= Integer.MIN_VALUE;
        return parent.applyPreset(0, this);
    }
}
