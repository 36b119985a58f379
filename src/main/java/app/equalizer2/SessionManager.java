/*
 * Keeps the known audio sessions as a state flow, ordered most recently updated first. At
 * construction the list is restored from a JSON string stored under "session", and a coroutine is
 * launched with this manager and the preferences. updateBand moves a session to the front,
 * replacing any entry with the same package name, and emits a new array.
 */
package app.equalizer2;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import kotlin.text.StringsKt;

import audio.routing.AudioSession;
import com.google.gson.Gson;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.GlobalScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlinx.coroutines.flow.StateFlowKt;

public final class SessionManager extends SessionUpdates {
    public final MutableStateFlow<AudioSession[]> sessions;

    public SessionManager(Context context, EqualizerPreferences preferences) {
        String jsonString = preferences.prefs.getString("session", "");
        if (jsonString == null) {
            jsonString = "";
        }
        AudioSession[] sessions;
        // An absent or null stored value starts with no sessions instead of parsing.
        if (jsonString.length() == 0) {
            sessions = new AudioSession[0];
        } else {
            // Gson returns null for the JSON text null, which this check turns into an exception.
            sessions = (AudioSession[]) new Gson().fromJson(jsonString, AudioSession[].class);
            Intrinsics.checkNotNull(sessions);
        }
        this.sessions = StateFlowKt.MutableStateFlow(sessions);
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CollectSessionsFlow(this, preferences, null));
    }

    @Override
    public final Unit updateBand(AudioSession band, b9.d_2 callback) {
        String packageName = band.getPackageName();
        boolean blank = StringsKt.isBlank(packageName);
        Unit unit = Unit.INSTANCE;
        // A session with a blank package name or a zero session id is ignored and nothing is emitted.
        if (blank || band.getSessionId() == 0) {
            return unit;
        }
        MutableStateFlow flow = this.sessions;
        Object[] bands = (Object[]) flow.getValue();
        // The update works on a copy, so the currently published array is never mutated. The new
        // array is emitted.
        Object[] array = Arrays.copyOf(bands, bands.length);
        Intrinsics.checkNotNullExpressionValue(array, "copyOf(...)");
        ArrayList list = new ArrayList<>(Arrays.asList(array));
        Iterator iterator = list.iterator();
        Object existing = null;
        // Only the first entry with a matching package name is found, whatever its session id. For
        // example, [A(pkg x), B(pkg y)] updated with a pkg y session becomes [new y, A].
        while (iterator.hasNext()) {
            Object next = iterator.next();
            if (Intrinsics.areEqual(((AudioSession) next).getPackageName(), packageName)) {
                existing = next;
                break;
            }
        }
        // Move the session to the front, dropping an older entry for the same package
        AudioSession audioSession = (AudioSession) existing;
        if (audioSession != null) {
            list.remove(audioSession);
        }
        list.add(0, band);
        // Arrays compare by identity, so the fresh array always counts as a new StateFlow value
        // and collectors see each update.
        flow.emit(list.toArray(new AudioSession[0]), callback);
        return unit;
    }
}
