package app.equalizer;

import android.media.audiofx.DynamicsProcessing;
import android.media.audiofx.Equalizer;

public abstract class BaseEffectHolder implements da.a_2 {
    public DynamicsProcessing dynamics;
    public Equalizer equalizer;

    @Override
    public final o.c_2 b() {
        return q9.t_2.k();
    }

    /**
     * Subclass overrides call this first, so the shared equalizer and dynamics are always released
     * before any mode-specific effect.
     */
    public void releaseEffects() {
        Equalizer equalizer = this.equalizer;
        if (equalizer != null) {
            equalizer.release();
        }
        this.equalizer = null;
        DynamicsProcessing dynamicsProcessing = this.dynamics;
        if (dynamicsProcessing != null) {
            dynamicsProcessing.release();
        }
        this.dynamics = null;
    }

    /** EqualizerService.onDestroy releases each holder under this name. */
    public final void release() {
        releaseEffects();
    }
}
