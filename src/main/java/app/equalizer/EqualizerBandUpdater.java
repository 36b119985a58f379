/*
 * Turns a band index and level into a gain on channel 0's post-EQ and writes that EQ to every
 * channel. The write is skipped when the band already has that gain.
 */
package app.equalizer;

import android.media.audiofx.DynamicsProcessing;
import android.util.Log;

public final class EqualizerBandUpdater extends BaseEffectHolder {
    /** Sets the post-EQ band at the given index to the level divided by 100, if it differs. */
    public final void setLevel(float f, Integer num) {
        // num must be non-null; unboxing null throws a NullPointerException.
        int iIntValue = num.intValue();
        DynamicsProcessing dynamicsProcessing = this.dynamics;
        if (dynamicsProcessing != null) {
            DynamicsProcessing.Eq postEqByChannelIndex = dynamicsProcessing.getPostEqByChannelIndex(0);
            DynamicsProcessing.EqBand band = postEqByChannelIndex != null ? postEqByChannelIndex.getBand(iIntValue) : null;
            // Example: a level of 1500 becomes a gain of 15.0, and -300 becomes -3.0.
            float f2 = f / 100;
            // Exact float comparison; only an identical gain skips the write, and a missing band
            // still falls through.
            if (!(band != null && band.getGain() == f2)) {
                DynamicsProcessing.EqBand band2 = postEqByChannelIndex != null ? postEqByChannelIndex.getBand(iIntValue) : null;
                if (band2 != null) {
                    band2.setGain(f2);
                }
                if (dynamicsProcessing != null) {
                    dynamicsProcessing.setPostEqAllChannelsTo(postEqByChannelIndex);
                }
            }
        }
        // Logged on every call, even when nothing was written.
        Log.d("Equalizer", "EqualizerService:listenToValues: *** Updating equalizer at index " + num + " to value " + f + "***");
    }
}
