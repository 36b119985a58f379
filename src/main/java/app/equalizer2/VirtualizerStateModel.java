/*
 * Mirrors the virtualizer's supported flag, enabled flag and strength from SharedPreferences into
 * MutableStateFlows. It then launches one GlobalScope coroutine per flow with this model and the
 * preferences. Each flow is seeded before any launch, so the coroutines see initialized fields.
 */
package app.equalizer2;

import android.content.SharedPreferences;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.GlobalScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.StateFlowKt;

public final class VirtualizerStateModel {
    public final MutableStateFlow<Boolean> virtualizerSupported;
    public final MutableStateFlow<Boolean> virtualizerEnabled;
    public final MutableStateFlow<Float> virtualizerStrength;

    public VirtualizerStateModel(EqualizerPreferences preferences) {
        SharedPreferences prefs = preferences.prefs;
        // With no stored keys, both flags start false and the strength starts at 0.0.
        this.virtualizerSupported = StateFlowKt.MutableStateFlow(prefs.getBoolean("virtualizerSupported", false));
        this.virtualizerEnabled = StateFlowKt.MutableStateFlow(prefs.getBoolean("virtualizerEnabled", false));
        this.virtualizerStrength = StateFlowKt.MutableStateFlow(prefs.getFloat("virtualizerStrength", 0.0F));
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CollectVirtualizerSupportedFlow(this, preferences, null));
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CollectVirtualizerStrengthFlow(this, preferences, null));
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CollectVirtualizerEnabledFlow(this, preferences, null));
    }
}
