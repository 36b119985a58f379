/*
 * Serves as the collector for one settings flow, with the flow chosen by kind. emit casts each
 * value according to kind. Kinds 0, 1, 6, 7 and 9 take a number and go to applyValue. Kind 3 takes
 * an array of band configs and feeds the band updater. All other kinds take a Boolean and go to
 * applyEnabled. Every path ends in the controller's holders, so until their effects are attached
 * most calls change nothing.
 */
package app.equalizer;

import android.media.audiofx.AudioEffect;
import android.media.audiofx.DynamicsProcessing;

import app.equalizer2.BassStateModel;
import app.equalizer2.LoudnessController;
import app.equalizer2.ReverbController;
import app.equalizer2.SessionManager;
import app.equalizer2.VirtualizerStateModel;
import audio.routing.AudioSession;
import audio.routing.BandConfig;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;

/** Applies each collected settings value to the controller's effects; the kind selects which one. */
public final class StateCollector implements FlowCollector {
    public final int kind;
    public final EqualizerController controller;

    @Override
    public final Object emit(Object p1, Continuation p2) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                // A non-Number value throws ClassCastException; the float is passed on even though
                // kind 0 ignores it.
                return applyValue(((Number) p1).floatValue(), p2);
            case 1:
                return applyValue(((Number) p1).floatValue(), p2);
            case 2:
                // A null Boolean throws when unboxed to the boolean parameter.
                applyEnabled((Boolean) p1);
                return unit;
            case 3: {
                BandConfig[] bandConfigArr = (BandConfig[]) p1;
                int index = 0;
                // Band indices count from 0 for every emission, matching the array order.
                for (BandConfig bandConfig : bandConfigArr) {
                    int level = bandConfig.level;
                    EqualizerController controller = this.controller;
                    // The offset is read again for each band. Example: level 1200 with offset 1500
                    // gives -300, which the updater turns into a gain of -3.0.
                    float f = level - ((Number) controller.getSettings().bandLevelOffset.getValue()).intValue();
                    Integer integer = new Integer(index);
                    controller.bandUpdater.setLevel(f, integer);
                    index++;
                }
                return unit;
            }
            case 4:
                applyEnabled((Boolean) p1);
                return unit;
            case 5:
                applyEnabled((Boolean) p1);
                return unit;
            case 6:
                return applyValue(((Number) p1).floatValue(), p2);
            case 7:
                return applyValue(((Number) p1).floatValue(), p2);
            case 8:
                applyEnabled((Boolean) p1);
                return unit;
            case 9:
                return applyValue(((Number) p1).floatValue(), p2);
            default:
                applyEnabled((Boolean) p1);
                return unit;
        }
    }

    public StateCollector(EqualizerController equalizerController, int i10) {
        this.kind = i10;
        this.controller = equalizerController;
    }

    public final Object applyValue(float f, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        EqualizerController controller = this.controller;
        // Only kinds 0, 1, 6, 7 and 9 reach here from emit; kind 9 and any unlisted kind drive the
        // reverb.
        switch (kind) {
            case 0: {
                // Applies the first available session, if any.
                AudioSession session = ArraysKt.getOrNull(controller.sessionManager.getValue().sessions.getValue(), 0);
                if (session != null) {
                    Object selected = controller.sessionManager.getValue().select(session, continuation);
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    // A suspended select is returned unchanged so the caller suspends too and
                    // resumes later.
                    if (selected == suspended) {
                        return selected;
                    }
                }
                return unit;
            }
            case 1:
                // Passing null for the band index is fine because AudioEffectHolder.setLevel never
                // reads it.
                controller.virtualizer.setLevel(f, null);
                return unit;
            case 6:
                controller.loudnessEnhancer.setLevel(f, null);
                return unit;
            case 7:
                controller.bassBoost.setLevel(f, null);
                return unit;
            default:
                controller.reverb.setLevel(f, null);
                return unit;
        }
    }

    /** Turns an effect on with its stored level, or off by setting the level to zero. */
    public final Unit applyEnabled(boolean enabled) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        // Zero is the level sent when an effect is switched off.
        float f = 0.0F;
        DynamicsProcessing.Eq eq = null;
        EqualizerController controller = this.controller;
        switch (kind) {
            case 2:
                // When enabled, the virtualizer gets the strength stored in its state model.
                controller.virtualizer.setLevel(enabled ? controller.virtualizerStateModel.getValue().virtualizerStrength.getValue().floatValue() : f, null);
                return unit;
            case 4: {
                BaseEffectHolder holder = controller.bandUpdater;
                DynamicsProcessing dynamics = holder.dynamics;
                if (dynamics != null) {
                    eq = dynamics.getPostEqByChannelIndex(0);
                }
                if (eq != null) {
                    eq.setEnabled(enabled);
                }
                DynamicsProcessing dynamics2 = holder.dynamics;
                if (dynamics2 != null) {
                    dynamics2.setPostEqAllChannelsTo(eq);
                    // The master switch covers the whole processor: pre-EQ (bass) and limiter
                    // (loudness) too, and the reverb and virtualizer below.
                    dynamics2.setEnabled(enabled);
                }
                for (AudioEffectHolder own : new AudioEffectHolder[]{controller.reverb, controller.virtualizer}) {
                    if (own.effect != null) own.effect.setEnabled(enabled);
                }
                // This is the Equalizer stored on the band updater holder, switched together with
                // the processor.
                AudioEffect equalizer = holder.equalizer;
                if (equalizer != null) {
                    equalizer.setEnabled(enabled);
                }
                return unit;
            }
            case 5:
                controller.loudnessEnhancer.setLevel(enabled ? controller.loudnessController.getValue().loudnessStrength.getValue().floatValue() : f, null);
                return unit;
            case 8:
                // Turning bass off sets channel 0's first pre-EQ band gain to 0 through applyGain.
                controller.bassBoost.setLevel(enabled ? controller.bassStateModel.getValue().bassStrength.getValue().floatValue() : f, null);
                return unit;
            default:
                // Disabling sends 0, which the reverb holder rounds to preset 0.
                controller.reverb.setLevel(enabled ? controller.reverbController.getValue().reverbStrength.getValue().floatValue() : f, null);
                return unit;
        }
    }
}
