/*
 * A flow collector that persists every emitted value into the shared SharedPreferences, under a
 * key chosen by the integer kind fixed at construction. emit picks a cast from kind and hands the
 * value to one of three typed setters for boolean, float or short values. For kind 13 it instead
 * writes an AudioSession array as JSON. Each write opens its own editor and calls apply, so the
 * disk write is asynchronous and no call suspends. The kind must match the type the collected flow
 * emits, because emit casts without checking.
 */
package app.equalizer2;

import android.content.SharedPreferences;

import audio.routing.AudioSession;
import com.google.gson.Gson;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class PreferenceWriter implements FlowCollector<Object> {
    /**
     * Kind selects both the cast in emit and the key written. For example, kind 17 goes through
     * emit's default to setStrength's default and writes volumeBoostStrength. Kind 18 goes through
     * emit's default to setStrength case 18 and writes bassFrequency.
     */
    public final int kind;
    public final EqualizerPreferences store;

    public PreferenceWriter(EqualizerPreferences store, int kind) {
        this.kind = kind;
        this.store = store;
    }

    /**
     * Kind 1 writes bassStrength, 3 bassStrengthMax, 8 loudnessStrength, 10 loudnessStrengthMax,
     * 11 reverbStrength, 15 virtualizerStrength and 18 bassFrequency. Any other kind writes
     * volumeBoostStrength.
     */
    public final Unit setStrength(float f, Continuation continuationCallback) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 1:
                this.store.prefs.edit().putFloat("bassStrength", f).apply();
                return unit;
            case 3:
                this.store.prefs.edit().putFloat("bassStrengthMax", f).apply();
                return unit;
            case 8:
                this.store.prefs.edit().putFloat("loudnessStrength", f).apply();
                return unit;
            case 10:
                this.store.prefs.edit().putFloat("loudnessStrengthMax", f).apply();
                return unit;
            case 11:
                this.store.prefs.edit().putFloat("reverbStrength", f).apply();
                return unit;
            case 15:
                this.store.prefs.edit().putFloat("virtualizerStrength", f).apply();
                return unit;
            case 18:
                this.store.prefs.edit().putFloat("bassFrequency", f).apply();
                return unit;
            default:
                this.store.prefs.edit().putFloat("volumeBoostStrength", f).apply();
                return unit;
        }
    }

    /**
     * Always returns Unit.INSTANCE without suspending. A value of the wrong type throws
     * ClassCastException, and a null value throws NullPointerException when unboxed.
     */
    @Override
    public final Object emit(Object obj, Continuation continuationCallback) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                setEnabled(((Boolean) obj).booleanValue());
                return unit;
            case 1:
                setStrength(((Number) obj).floatValue(), continuationCallback);
                return unit;
            case 2:
                setEnabled(((Boolean) obj).booleanValue());
                return unit;
            case 3:
                setStrength(((Number) obj).floatValue(), continuationCallback);
                return unit;
            case 4:
                setEnabled(((Boolean) obj).booleanValue());
                return unit;
            case 5:
                // Kinds 5 and 6 narrow the number to a short before storing it as an int. For
                // example, an Integer 40000 becomes -25536.
                setLevel(((Number) obj).shortValue());
                return unit;
            case 6:
                setLevel(((Number) obj).shortValue());
                return unit;
            case 7:
                setEnabled(((Boolean) obj).booleanValue());
                return unit;
            case 8:
                setStrength(((Number) obj).floatValue(), continuationCallback);
                return unit;
            case 9:
                setEnabled(((Boolean) obj).booleanValue());
                return unit;
            case 10:
                setStrength(((Number) obj).floatValue(), continuationCallback);
                return unit;
            case 11:
                setStrength(((Number) obj).floatValue(), continuationCallback);
                return unit;
            case 12:
                setEnabled(((Boolean) obj).booleanValue());
                return unit;
            case 13:
                AudioSession[] value = (AudioSession[]) obj;
                EqualizerPreferences store = this.store;
                // getClass throws NullPointerException here if store is null, before an editor is
                // opened.
                store.getClass();
                Intrinsics.checkNotNullParameter(value, "value");
                SharedPreferences.Editor edit = store.prefs.edit();
                // The sessions are stored as one serialized string under "session", the key
                // SessionManager reads and parses with the same Gson type.
                String e = new Gson().toJson(value);
                // Gson.toJson on a non-null array returns non-null, so this check passes for any
                // value that reached it.
                Intrinsics.checkNotNull(e);
                edit.putString("session", e).apply();
                return unit;
            case 14:
                setEnabled(((Boolean) obj).booleanValue());
                return unit;
            case 15:
                setStrength(((Number) obj).floatValue(), continuationCallback);
                return unit;
            case 16:
                setEnabled(((Boolean) obj).booleanValue());
                return unit;
            default:
                setStrength(((Number) obj).floatValue(), continuationCallback);
                return unit;
        }
    }

    /**
     * Only kind 5 is singled out. Every other kind writes maxEqLevel, which emit reaches only from
     * kind 6.
     */
    public final Unit setLevel(short s) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 5:
                this.store.prefs.edit().putInt("minEqLevel", s).apply();
                return unit;
            default:
                this.store.prefs.edit().putInt("maxEqLevel", s).apply();
                return unit;
        }
    }

    /**
     * Kinds not listed fall to virtualizerEnabled, which emit reaches only from kind 16.
     */
    public final Unit setEnabled(boolean b) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                this.store.prefs.edit().putBoolean("bassSupported", b).apply();
                return unit;
            case 2:
                this.store.prefs.edit().putBoolean("bassEnabled", b).apply();
                return unit;
            case 4:
                this.store.prefs.edit().putBoolean("enabled", b).apply();
                return unit;
            case 7:
                this.store.prefs.edit().putBoolean("loudnessSupported", b).apply();
                return unit;
            case 9:
                this.store.prefs.edit().putBoolean("loudnessEnabled", b).apply();
                return unit;
            case 12:
                this.store.prefs.edit().putBoolean("reverbEnabled", b).apply();
                return unit;
            case 14:
                this.store.prefs.edit().putBoolean("virtualizerSupported", b).apply();
                return unit;
            default:
                this.store.prefs.edit().putBoolean("virtualizerEnabled", b).apply();
                return unit;
        }
    }
}
