package app.equalizer2;

import android.content.SharedPreferences;


import t9.o0_2;
import kotlinx.coroutines.GlobalScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ReverbController extends h6.l_2 {
    public final o0_2<Boolean> reverbEnabled;
    public final o0_2<Float> reverbStrength;

    public ReverbController(EqualizerPreferences equalizerPreferences) {
        SharedPreferences prefs = equalizerPreferences.prefs;
        this.reverbEnabled = h6.l_2.f(prefs.getBoolean("reverbEnabled", false));
        // Unsaved values default to disabled with strength 0.0.
        this.reverbStrength = h6.l_2.f(prefs.getFloat("reverbStrength", 0.0f));
        // The collectors start only after both states are assigned.
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReverbEnabledCollector(this, equalizerPreferences, null));
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReverbStrengthCollector(this, equalizerPreferences, null));
    }
}
