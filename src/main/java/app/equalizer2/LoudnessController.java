/*
 * Loads four loudness settings from the equalizer preferences into state flows, then launches four
 * coroutines in GlobalScope, each given this controller and the preferences. The flows are all
 * assigned before the first launch, so every coroutine sees initialized fields.
 */
package app.equalizer2;

import android.content.SharedPreferences;


import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.GlobalScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.StateFlowKt;

public final class LoudnessController {
    public final MutableStateFlow<Boolean> loudnessSupported;
    public final MutableStateFlow<Boolean> loudnessEnabled;
    public final MutableStateFlow<Float> loudnessStrength;
    public final MutableStateFlow<Float> loudnessStrengthMax;

    public LoudnessController(EqualizerPreferences equalizerPreferences) {
        // Missing keys start loudness as unsupported and disabled, at strength 0.0 with a maximum
        // of 15.0.
        SharedPreferences prefs = equalizerPreferences.prefs;
        this.loudnessSupported = StateFlowKt.MutableStateFlow(prefs.getBoolean("loudnessSupported", false));
        this.loudnessEnabled = StateFlowKt.MutableStateFlow(prefs.getBoolean("loudnessEnabled", false));
        this.loudnessStrength = StateFlowKt.MutableStateFlow(prefs.getFloat("loudnessStrength", 0.0f));
        this.loudnessStrengthMax = StateFlowKt.MutableStateFlow(prefs.getFloat("loudnessStrengthMax", 15.0f));
        // GlobalScope has no lifecycle, so these coroutines keep running after the constructor
        // returns; with an empty context they are dispatched on Dispatchers.Default and start at
        // once.
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EnabledEmitter(this, equalizerPreferences, null));
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoudnessEnabledCollector(this, equalizerPreferences, null));
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MinLevelRefresher(this, equalizerPreferences, null));
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoudnessStrengthMaxCollector(this, equalizerPreferences, null));
    }
}
