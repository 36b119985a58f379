/*
 * Shared base for effect holders: keeps the DynamicsProcessing and Equalizer that subclasses fill
 * in and releases both. It also exposes the global Koin instance.
 */
package app.equalizer;

import android.media.audiofx.DynamicsProcessing;
import android.media.audiofx.Equalizer;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.context.GlobalContext;

public abstract class BaseEffectHolder implements KoinComponent {
    public DynamicsProcessing dynamics;
    public Equalizer equalizer;

    @Override
    public final Koin getKoin() {
        // Reads the global Koin context, so Koin has to be started before this is called.
        return GlobalContext.INSTANCE.get();
    }

    /**
     * Each field is cleared after release, so a second call finds nulls and releases nothing
     * again.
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
}
