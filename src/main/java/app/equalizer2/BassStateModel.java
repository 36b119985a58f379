package app.equalizer2;

import android.content.SharedPreferences;

import t9.o0_2;
import kotlinx.coroutines.GlobalScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class BassStateModel extends h6.l_2 {
    public final o0_2<Boolean> bassSupported;
    public final o0_2<Boolean> bassEnabled;
    public final o0_2<Float> bassStrength;
    public final o0_2<Float> bassStrengthMax;
    public final o0_2<Float> bassFrequency;

    /**
     * Each state starts from its saved preference. Defaults are false for both flags, 0 for
     * strength, 20 for the strength maximum and 200 for frequency.
     */
    public BassStateModel(EqualizerPreferences preferences) {
        SharedPreferences prefs = preferences.prefs;
        this.bassStrengthMax = h6.l_2.f(prefs.getFloat("bassStrengthMax", 20.0F));
        this.bassSupported = h6.l_2.f(prefs.getBoolean("bassSupported", false));
        this.bassEnabled = h6.l_2.f(prefs.getBoolean("bassEnabled", false));
        this.bassStrength = h6.l_2.f(prefs.getFloat("bassStrength", 0.0F));
        this.bassFrequency = h6.l_2.f(prefs.getFloat("bassFrequency", 200.0F));
        // The collectors receive this, so they are launched only after every field is assigned.
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CollectPrimaryFlow(this, preferences, null));
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CollectSecondaryFlow(this, preferences, null));
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CollectTertiaryFlow(this, preferences, null));
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CollectQuaternaryFlow(this, preferences, null));
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CollectBassFrequencyFlow(this, preferences, null));
    }
}
