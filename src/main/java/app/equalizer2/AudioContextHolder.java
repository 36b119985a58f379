/*
 * Holds the Android context with an audio handler, audio manager and equalizer settings, which
 * stay null until assigned elsewhere, plus a strength state flow that starts at 0.
 */
package app.equalizer2;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;

import app.session.EqualizerSettings;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class AudioContextHolder {
    public final Context context;
    public Handler handler;
    public AudioManager audioManager;
    public EqualizerSettings equalizerSettings;
    public final MutableStateFlow<Integer> strengthState;

    public AudioContextHolder(Context context) {
        this.context = context;
        strengthState = StateFlowKt.MutableStateFlow(0);
    }
}
