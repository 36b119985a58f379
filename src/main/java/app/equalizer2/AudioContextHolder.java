package app.equalizer2;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;

import app.session.EqualizerSettings;

import t9.o0_2;

public final class AudioContextHolder {
    public final Context context;
    public Handler handler;
    public AudioManager audioManager;
    public EqualizerSettings equalizerSettings;
    public final o0_2<Integer> strengthState;

    public AudioContextHolder(Context context) {
        this.context = context;
        // Strength starts at 0, while the handler, audio manager and settings stay null until
        // assigned.
        strengthState = h6.l_2.f(0);
    }
}
