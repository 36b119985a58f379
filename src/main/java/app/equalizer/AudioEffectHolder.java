/*
 * Wraps one sound effect for an audio session and routes level changes to it. attachEffects stores
 * the shared Equalizer and DynamicsProcessing in the base fields for every mode. Only mode 2 and
 * the default mode also create their own PresetReverb or Virtualizer on the session. setLevel
 * sends modes 0 and 1 through applyGain into the DynamicsProcessing pre-EQ or limiter, sets the
 * reverb preset in mode 2, and sets the virtualizer strength otherwise. Until attachEffects has
 * run, the null checks turn level changes into no-ops, apart from logging. releaseEffects frees
 * the base effects first and then the holder's own.
 */
package app.equalizer;

import android.media.audiofx.AudioEffect;
import android.media.audiofx.BassBoost;
import android.media.audiofx.DynamicsProcessing;
import android.media.audiofx.Equalizer;
import android.media.audiofx.LoudnessEnhancer;
import android.media.audiofx.PresetReverb;
import android.media.audiofx.Virtualizer;
import android.util.Log;
import kotlinx.coroutines.GlobalScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Holds one audio effect. The mode selects it: 0 bass boost, 1 loudness enhancer,
 * 2 preset reverb, any other value virtualizer.
 */
public final class AudioEffectHolder extends BaseEffectHolder {
    /**
     * Fixed at construction; every method switches on it, so one holder never changes which effect
     * it drives.
     */
    public final int mode;
    /**
     * Set only by attachEffects in mode 2 and the default mode; modes 0 and 1 leave it untouched
     * there.
     */
    public AudioEffect effect;

    public AudioEffectHolder(int mode) {
        this.mode = mode;
    }

    @Override
    public final void releaseEffects() {
        // Each branch first lets the base class release and clear the Equalizer and
        // DynamicsProcessing, then handles its own effect.
        switch (this.mode) {
            case 0:
                super.releaseEffects();
                // The cast requires effect to be a BassBoost or null in this mode.
                AudioEffect audioEffect = (BassBoost) this.effect;
                if (audioEffect != null) {
                    audioEffect.release();
                    this.effect = null;
                }
                return;
            case 1:
                super.releaseEffects();
                AudioEffect audioEffect2 = (LoudnessEnhancer) this.effect;
                if (audioEffect2 != null) {
                    audioEffect2.release();
                }
                this.effect = null;
                return;
            case 2:
                super.releaseEffects();
                // If disabling or releasing throws, the method returns quietly and effect keeps
                // its old reference.
                try {
                    AudioEffect audioEffect3 = (PresetReverb) this.effect;
                    if (audioEffect3 != null) {
                        // The reverb is switched off before release so it stops processing before
                        // its resources go.
                        audioEffect3.setEnabled(false);
                    }
                    AudioEffect audioEffect4 = (PresetReverb) this.effect;
                    if (audioEffect4 != null) {
                        audioEffect4.release();
                    }
                    this.effect = null;
                    return;
                } catch (Exception unused) {
                    return;
                }
            default:
                super.releaseEffects();
                AudioEffect audioEffect5 = (Virtualizer) this.effect;
                if (audioEffect5 != null) {
                    audioEffect5.release();
                    this.effect = null;
                }
                return;
        }
    }

    /**
     * sessionId is the audio session the new effect attaches to; eq and dynamics only replace the
     * base fields, with no release of earlier ones.
     */
    public final void attachEffects(int sessionId, Equalizer eq, DynamicsProcessing dynamics) {
        switch (this.mode) {
            case 0:
                this.equalizer = eq;
                this.dynamics = dynamics;
                return;
            case 1:
                this.equalizer = eq;
                this.dynamics = dynamics;
                return;
            case 2:
                this.equalizer = eq;
                this.dynamics = dynamics;
                // An effect from an earlier attach is released before it is replaced.
                if (this.effect != null) {
                    this.effect.release();
                }
                // Integer.MAX_VALUE is passed as the AudioEffect priority, the highest value, so
                // this instance asks for control of the session's reverb.
                this.effect = new PresetReverb(Integer.MAX_VALUE, sessionId);
                AudioEffect audioEffect = this.effect;
                // Enabled at once; later setLevel calls only change the preset.
                audioEffect.setEnabled(true);
                return;
            default:
                this.equalizer = eq;
                this.dynamics = dynamics;
                // An effect from an earlier attach is released before it is replaced.
                if (this.effect != null) {
                    this.effect.release();
                }
                this.effect = new Virtualizer(Integer.MAX_VALUE, sessionId);
                AudioEffect audioEffect2 = this.effect;
                Virtualizer virtualizer = (Virtualizer) audioEffect2;
                virtualizer.setEnabled(true);
                // Starts VirtualizerEnableAction on GlobalScope with this holder; launch returns
                // at once, so attachEffects does not wait for it and the job is not tied to any
                // lifecycle here.
                BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VirtualizerEnableAction(this, null));
                return;
        }
    }

    /**
     * f is the level; num is never read here, which is why callers pass null.
     */
    public final void setLevel(float f, Integer num) {
        switch (this.mode) {
            case 0:
                applyGain(f);
                return;
            case 1:
                applyGain(f);
                return;
            case 2:
                StringBuilder sbAppend = new StringBuilder("set: ");
                // The NaN check comes before rounding because Math.round(NaN) returns 0 and would
                // silently select preset 0.
                if (Float.isNaN(f)) {
                    throw new IllegalArgumentException("Cannot round NaN value.");
                }
                // Math.round on a float gives an int, for example 2.6 becomes 3, which is later
                // narrowed to a short preset index.
                StringBuilder sbAppend2 = sbAppend.append(Math.round(f)).append(" to reverb ").append((PresetReverb) this.effect).append(" enabled = ");
                AudioEffect audioEffect2 = (PresetReverb) this.effect;
                // Logs null instead of an enabled flag when no reverb has been attached.
                Log.d("ReverbEffect", sbAppend2.append(audioEffect2 != null ? Boolean.valueOf(audioEffect2.getEnabled()) : null).toString());
                PresetReverb presetReverb = (PresetReverb) this.effect;
                // Without an attached reverb the call only logs.
                if (presetReverb != null) {
                    if (Float.isNaN(f)) {
                        throw new IllegalArgumentException("Cannot round NaN value.");
                    }
                    presetReverb.setPreset((short) Math.round(f));
                }
                return;
            default:
                Virtualizer virtualizer = (Virtualizer) this.effect;
                if (virtualizer != null) {
                    // The float is truncated, not rounded: 499.9 becomes 499. Values past the
                    // short range wrap, for example 40000 becomes -25536.
                    virtualizer.setStrength((short) (int) f);
                }
                return;
        }
    }

    /** Mode 0 sets the pre-EQ gain of the first band; other modes set the limiter post gain. */
    public final void applyGain(float gain) {
        DynamicsProcessing.Limiter limiter;
        DynamicsProcessing.Eq eqPreEqByChannelIndex;
        // setLevel calls this only in modes 0 and 1, so mode 1 is the one that reaches the limiter
        // branch.
        switch (this.mode) {
            case 0:
                Log.d("Equalizer", "BassBoost: setForP: " + gain);
                DynamicsProcessing dynamicsProcessing = this.dynamics;
                DynamicsProcessing.EqBand band = null;
                if (dynamicsProcessing != null) {
                    // Only channel 0's pre-EQ is read and edited; band 0 is the one given the new
                    // gain.
                    eqPreEqByChannelIndex = dynamicsProcessing.getPreEqByChannelIndex(0);
                } else {
                    eqPreEqByChannelIndex = null;
                }
                if (eqPreEqByChannelIndex != null) {
                    band = eqPreEqByChannelIndex.getBand(0);
                }
                if (band != null) {
                    band.setGain(gain);
                }
                DynamicsProcessing dynamicsProcessing1 = this.dynamics;
                if (dynamicsProcessing1 != null) {
                    // Writing channel 0's edited pre-EQ to all channels leaves every channel with
                    // channel 0's settings.
                    dynamicsProcessing1.setPreEqAllChannelsTo(eqPreEqByChannelIndex);
                    return;
                }
                return;
            default:
                DynamicsProcessing dynamicsProcessing2 = this.dynamics;
                if (dynamicsProcessing2 != null) {
                    limiter = dynamicsProcessing2.getLimiterByChannelIndex(0);
                } else {
                    limiter = null;
                }
                if (limiter != null) {
                    limiter.setPostGain(gain);
                }
                DynamicsProcessing dynamicsProcessing4 = this.dynamics;
                if (dynamicsProcessing4 != null) {
                    // Like the pre-EQ branch, channel 0's limiter with the new post gain is copied
                    // to every channel.
                    dynamicsProcessing4.setLimiterAllChannelsTo(limiter);
                }
                StringBuilder sbAppend = new StringBuilder().append("setLoudnessEnhancer: ");
                DynamicsProcessing dynamicsProcessing3 = this.dynamics;
                // Stays 0 in the log when there is no DynamicsProcessing or limiter; otherwise the
                // re-read gain is truncated to an int.
                int postGain = 0;
                if (dynamicsProcessing3 != null) {
                    DynamicsProcessing.Limiter limiterByChannelIndex = dynamicsProcessing3.getLimiterByChannelIndex(0);
                    if (limiterByChannelIndex != null) {
                        postGain = (int) limiterByChannelIndex.getPostGain();
                    }
                }
                Log.d("Equalizer", sbAppend.append(postGain).toString());
                return;
        }
    }
}
