package app.equalizer2;

import android.content.SharedPreferences;


import t9.o0_2;
import kotlinx.coroutines.GlobalScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class LoudnessController extends h6.l_2 {
    public final o0_2<Boolean> loudnessSupported;
    public final o0_2<Boolean> loudnessEnabled;
    public final o0_2<Float> loudnessStrength;
    public final o0_2<Float> loudnessStrengthMax;

    public LoudnessController(EqualizerPreferences equalizerPreferences) {
        SharedPreferences prefs = equalizerPreferences.prefs;
        this.loudnessSupported = h6.l_2.f(prefs.getBoolean("loudnessSupported", false));
        this.loudnessEnabled = h6.l_2.f(prefs.getBoolean("loudnessEnabled", false));
        this.loudnessStrength = h6.l_2.f(prefs.getFloat("loudnessStrength", 0.0f));
        // Values never saved fall back to unsupported, disabled, strength 0.0 and maximum 15.0.
        this.loudnessStrengthMax = h6.l_2.f(prefs.getFloat("loudnessStrengthMax", 15.0f));
        // One collector per state, each given this controller and the preferences, launched only
        // after all four states exist.
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EnabledEmitter(this, equalizerPreferences, null));
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoudnessEnabledCollector(this, equalizerPreferences, null));
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MinLevelRefresher(this, equalizerPreferences, null));
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoudnessStrengthMaxCollector(this, equalizerPreferences, null));
    }
}
