/*
 * Mirrors five bass settings from SharedPreferences into MutableStateFlows and starts one
 * coroutine per flow. Every flow is seeded from its stored key, or a default when the key is
 * absent, before any coroutine starts. Each coroutine receives this model and the preferences.
 */
package app.equalizer2;

import android.content.SharedPreferences;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.GlobalScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.StateFlowKt;

public final class BassStateModel {
    public final MutableStateFlow<Boolean> bassSupported;
    public final MutableStateFlow<Boolean> bassEnabled;
    public final MutableStateFlow<Float> bassStrength;
    public final MutableStateFlow<Float> bassStrengthMax;
    public final MutableStateFlow<Float> bassFrequency;

    public BassStateModel(EqualizerPreferences preferences) {
        SharedPreferences prefs = preferences.prefs;
        // On a fresh install with no stored keys, this yields bassStrengthMax 20.0, bassStrength
        // 0.0 and bassFrequency 200.0, and both booleans start false.
        this.bassStrengthMax = StateFlowKt.MutableStateFlow(prefs.getFloat("bassStrengthMax", 20.0F));
        this.bassSupported = StateFlowKt.MutableStateFlow(prefs.getBoolean("bassSupported", false));
        this.bassEnabled = StateFlowKt.MutableStateFlow(prefs.getBoolean("bassEnabled", false));
        this.bassStrength = StateFlowKt.MutableStateFlow(prefs.getFloat("bassStrength", 0.0F));
        this.bassFrequency = StateFlowKt.MutableStateFlow(prefs.getFloat("bassFrequency", 200.0F));
        // All fields are assigned before these launches, so each coroutine sees initialized flows.
        // GlobalScope ties these coroutines to the process rather than to this object.
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CollectBassSupportedFlow(this, preferences, null));
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CollectBassStrengthFlow(this, preferences, null));
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CollectBassEnabledFlow(this, preferences, null));
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CollectBassStrengthMaxFlow(this, preferences, null));
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CollectBassFrequencyFlow(this, preferences, null));
    }
}
