package app.equalizer2;

import audio.routing.BandConfig;

/**
 * Keeps saveBands state across a suspension: the receiver, the band array, the resumed result and
 * the label that picks the resume point.
 */
public final class EqualizerContinuation extends d9.c_2 {
    public int label;
    public SaveBands state;
    public BandConfig[] bands;
    public Object result;
    public final SaveBands owner;

    public EqualizerContinuation(SaveBands owner, b9.d_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object h(Object result) {
        this.result = result;
        // Flags the call as a resumption of the suspended call
        this.label |= Integer.MIN_VALUE;
        return this.owner.saveBands(this.bands, this);
    }
}
