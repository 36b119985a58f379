package app.equalizer2;

import android.content.SharedPreferences;

import t9.o0_2;
import kotlinx.coroutines.GlobalScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class VirtualizerStateModel extends h6.l_2 {
    public final o0_2<Boolean> virtualizerSupported;
    public final o0_2<Boolean> virtualizerEnabled;
    public final o0_2<Float> virtualizerStrength;

    /**
     * Starts from saved values, defaulting to false, false and 0. The collectors that receive this
     * are launched only after all three fields are set.
     */
    public VirtualizerStateModel(EqualizerPreferences preferences) {
        SharedPreferences prefs = preferences.prefs;
        this.virtualizerSupported = h6.l_2.f(prefs.getBoolean("virtualizerSupported", false));
        this.virtualizerEnabled = h6.l_2.f(prefs.getBoolean("virtualizerEnabled", false));
        this.virtualizerStrength = h6.l_2.f(prefs.getFloat("virtualizerStrength", 0.0F));
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CollectVirtualizerSupportedFlow(this, preferences, null));
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CollectVirtualizerStrengthFlow(this, preferences, null));
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CollectVirtualizerEnabledFlow(this, preferences, null));
    }
}
