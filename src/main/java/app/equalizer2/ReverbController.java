package app.equalizer2;

import android.content.SharedPreferences;

import q9.n0_2;

import t9.o0_2;

public final class ReverbController extends h6.l_2 {
    public final o0_2<Boolean> reverbEnabled;
    public final o0_2<Float> reverbStrength;

    public ReverbController(EqualizerPreferences equalizerPreferences) {
        SharedPreferences prefs = equalizerPreferences.prefs;
        this.reverbEnabled = h6.l_2.f(prefs.getBoolean("reverbEnabled", false));
        // Unsaved values default to disabled with strength 0.0.
        this.reverbStrength = h6.l_2.f(prefs.getFloat("reverbStrength", 0.0f));
        // The collectors start only after both states are assigned.
        y5.n_2.L(n0_2.t, null, 0, new ReverbEnabledCollector(this, equalizerPreferences, null), 3);
        y5.n_2.L(n0_2.t, null, 0, new ReverbStrengthCollector(this, equalizerPreferences, null), 3);
    }
}
