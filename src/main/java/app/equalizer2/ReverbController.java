/*
 * Loads the reverb on/off flag and strength from the equalizer preferences into two state flows,
 * then launches two GlobalScope coroutines, each given this controller and the preferences.
 */
package app.equalizer2;

import android.content.SharedPreferences;


import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.GlobalScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ReverbController {
    public final MutableStateFlow<Boolean> reverbEnabled;
    public final MutableStateFlow<Float> reverbStrength;

    public ReverbController(EqualizerPreferences equalizerPreferences) {
        SharedPreferences prefs = equalizerPreferences.prefs;
        // Absent keys start reverb disabled at strength 0.0.
        this.reverbEnabled = StateFlowKt.MutableStateFlow(prefs.getBoolean("reverbEnabled", false));
        this.reverbStrength = StateFlowKt.MutableStateFlow(prefs.getFloat("reverbStrength", 0.0f));
        // Both flows exist before either launch, so the coroutines see initialized fields;
        // GlobalScope ties them to no lifecycle, so they keep running after the constructor
        // returns.
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReverbEnabledCollector(this, equalizerPreferences, null));
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReverbStrengthCollector(this, equalizerPreferences, null));
    }
}
