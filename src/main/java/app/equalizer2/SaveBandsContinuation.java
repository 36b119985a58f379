/*
 * Resumes SaveBands.saveBands after a suspension by calling it again with the stored bands and
 * this object. So saveBands must keep its bands here before it suspends, and it continues from the
 * step that its label records.
 */
package app.equalizer2;

import audio.routing.BandConfig;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Keeps saveBands state across a suspension: the receiver, the band array, the resumed result and
 * the label that picks the resume point.
 */
public final class SaveBandsContinuation extends ContinuationImpl {
    public int label;
    public SaveBands state;
    public BandConfig[] bands;
    public Object result;
    public final SaveBands owner;

    public SaveBandsContinuation(SaveBands owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the call as a resumption of the suspended call
        this.label |= Integer.MIN_VALUE;
        return this.owner.saveBands(this.bands, this);
    }
}
