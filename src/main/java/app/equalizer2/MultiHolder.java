/*
 * Bundles many unrelated callback and helper roles into one class: the int kind tags which object
 * value holds, and each method casts value to the type it expects, so a method only works on a
 * holder whose value has that type. Constructors pick value either from kind or from the argument
 * type. For example, kind 16 holds an EnumMap from r3_2 to h5.h_2 that toString writes as '1' plus
 * one code char per r3_2 constant and that parse reads back. Kind 22 and the l2_2 constructor hold
 * a latch of count 1 that several callbacks release.
 */
package app.equalizer2;

import android.content.ComponentName;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.widget.MenuItemHoverListener;
import androidx.collection.ArrayMap;
import androidx.core.provider.FontsContractCompat;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.internal.ads.d01;
import com.google.android.gms.internal.ads.lt0;
import com.google.android.gms.internal.measurement.l2_2;
import com.google.android.gms.internal.measurement.q4_2;
import com.pelravel.equalizer.views.Knob;

import app.parcel.b2_2;

import h5.d3_2;
import h5.i3_2;
import h5.o5_2;
import h5.r3_2;
import h5.v2_2;
import h5.v3_2;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import javax.crypto.NoSuchPaddingException;

import o0.s1_2;
import o0.u1_2;
import o0.v1_2;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlinx.coroutines.GlobalScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.StateFlowKt;


// Shared holder: what value holds depends on kind.
public final class MultiHolder implements MenuPresenter.Callback, MenuItemHoverListener, MenuBuilder.Callback, g0.o_2, lt0, d01, u4.b_2, o5_2, s6.f_2, k5.f_2, k5.e_2, k5.c_2 {
    public int kind;
    public final Object value;

    /**
     * Kind 8 gives a main-looper handler, 11 a b2_2 seeded with one string, 16 an empty EnumMap
     * and 22 a latch; every other kind gets a v1_2, u1_2 or s1_2 chosen by SDK level.
     */
    public MultiHolder(int kind) {
        this.kind = kind;
        if (kind != 8) {
            if (kind == 11) {
                b2_2 requestBuilder = new b2_2();
                this.value = requestBuilder;
                // addNetworkExtras removes this same string from d again when its bundle sets
                // _emulatorLiveAds.
                requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
                return;
            } else if (kind != 16) {
                if (kind != 22) {
                    // SDK 30 (R) or newer gets v1_2, SDK 29 (Q) gets u1_2, and anything older gets
                    // s1_2.
                    this.value =
                            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? new v1_2() :
                                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? new u1_2() :
                                            new s1_2();
                    return;
                }
                this.value = new CountDownLatch(1);
                return;
            } else {
                this.value = new EnumMap(r3_2.class);
                return;
            }
        }
        // Reached only for kind 8; messages from Handler.createAsync are asynchronous and are not
        // held back by sync barriers.
        this.value = Handler.createAsync(Looper.getMainLooper());
    }

    /**
     * Stores value as given; nothing checks that its type matches what the methods for kind will
     * cast it to.
     */
    public MultiHolder(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    /**
     * Kind 7 is the only kind that toString prints as ProviderMetadata with the short component
     * name.
     */
    public MultiHolder(ComponentName componentName) {
        this.kind = 7;
        this.value = componentName;
    }

    public MultiHolder(ViewGroup viewGroup) {
        this.kind = 20;
        // Keeps the view group's overlay, not the view group itself.
        this.value = viewGroup.getOverlay();
    }

    /**
     * The argument is not used; this is the same as kind 22, so the first call to g, i or q
     * releases the latch's waiters.
     */
    public MultiHolder(l2_2 ignored) {
        this(22);
    }

    /**
     * Copies the entries into a new map, so later changes to the caller's map do not reach this
     * holder.
     */
    public MultiHolder(EnumMap<r3_2, h5.h_2> enumMap) {
        this.kind = 16;
        EnumMap enumMap2 = new EnumMap(r3_2.class);
        this.value = enumMap2;
        enumMap2.putAll(enumMap);
    }

    public MultiHolder(JSONArray response) {
        this.kind = 9;
        ArrayList<b3.q_2> adCases = new ArrayList<>();
        // A null array gives an empty list, and entries that are not JSON objects are skipped.
        if (response != null) {
            for (int i = 0; i < response.length(); i++) {
                JSONObject adCase = response.optJSONObject(i);
                if (adCase != null) {
                    b3.q_2 responseAdCase = new b3.q_2(adCase);
                    adCases.add(responseAdCase);
                }
            }
        }
        this.value = adCases;
    }

    public static String unsupported() {
        // Throwing null raises a NullPointerException, so this method never returns.
        throw null;
    }

    // Reads the form written by toString: "1" followed by one source char per type.
    public static MultiHolder parse(String text) {
        EnumMap<r3_2, h5.h_2> map = new EnumMap<>(r3_2.class);
        // Text that does not start with '1', or lacks a char for any type, yields an empty holder
        // instead of an error.
        if (text.length() > r3_2.values().length && text.charAt(0) == '1') {
            r3_2[] types = r3_2.values();
            int index = 1;
            for (r3_2 type : types) {
                char code = text.charAt(index);
                index++;
                h5.h_2 source = h5.h_2.UNSET;
                // A char that matches no candidate code stays UNSET; if two candidates share a
                // code, the first in declaration order wins.
                for (h5.h_2 candidate : h5.h_2.values()) {
                    if (candidate.t == code) {
                        source = candidate;
                        break;
                    }
                }
                map.put(type, source);
            }
            return new MultiHolder(map);
        }
        return new MultiHolder(16);
    }

    public MultiHolder(EqualizerPreferences preferences) {
        this.kind = 0;
        // Kind 0 holds the volume boost strength, 0.0 when the key is absent; it is assigned
        // before the launch so the coroutine can read it.
        this.value = StateFlowKt.MutableStateFlow(preferences.prefs.getFloat("volumeBoostStrength", 0.0f));
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CollectStateFlow(this, preferences, null));
    }

    public MultiHolder(s6.h_2 factory) {
        // Kind 21; o() calls d(null) on this factory.
        this(21, factory);
    }

    @Override
    public int a(Object obj) {
        FontsContractCompat.FontInfo font = (FontsContractCompat.FontInfo) obj;
        return font.getWeight();
    }

    @Override
    public void onCloseMenu(MenuBuilder menu, boolean closeAll) {
        ((h.j0_2) this.value).r(menu);
    }

    /**
     * A non-empty origin runs t() and then always throws a NullPointerException; only a null or
     * empty origin goes on to log the event with origin "auto" at the current wall-clock time.
     */
    @Override
    public void c(String origin, String name, Bundle params) {
        if (!TextUtils.isEmpty(origin)) {
            ((i3_2) ((v3_2) this.value).u_2).t();
            throw null;
        }
        ((y4.b_2) ((v3_2) this.value).f()).getClass();
        ((v3_2) this.value).O("auto", name, params, true, true, System.currentTimeMillis());
    }

    @Override
    public void d(Object obj) {
        m4.h_2 result = (m4.h_2) obj;
        g4.c0_2.e("Initialized webview successfully for SDKCore.");
    }

    @Override
    public void d0(int cause) {
        ((t4.d_2) this.value).d0(cause);
    }

    /**
     * Reports elapsed time as now minus startMillis, e.g. a start of 1,000 read at 1,750 gives 750
     * ms.
     */
    @Override
    public void e(int type, long startMillis) {
        ((d4.f_2) this.value).A.d(type, System.currentTimeMillis() - startMillis);
    }

    /**
     * With no listener set the selection is left unhandled; otherwise the knob state is the item
     * id minus 1, so item 3 selects state 2.
     */
    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem menuItem) {
        if (((androidx.appcompat.widget.v_2) this.value).e == null) {
            return false;
        }
        h.v_2 listener = (h.v_2) ((androidx.appcompat.widget.v_2) this.value).e;
        listener.getClass();
        ((Knob) listener.u).setState(menuItem.getItemId() - 1);
        return true;
    }

    /**
     * With a count of 1, the first call from g, i or q releases the waiters and later calls have
     * no effect.
     */
    @Override
    public void g() {
        ((CountDownLatch) this.value).countDown();
    }

    @Override
    public void h(int type, long startMillis, String message) {
        ((d4.f_2) this.value).A.e(type, System.currentTimeMillis() - startMillis, null, null, message);
    }

    @Override
    public void i(Object obj) {
        ((CountDownLatch) this.value).countDown();
    }

    @Override
    public boolean j(Object obj) {
        FontsContractCompat.FontInfo font = (FontsContractCompat.FontInfo) obj;
        return font.isItalic();
    }

    @Override
    public void onMenuModeChange(MenuBuilder menu) {
    }

    /**
     * Finds the menu's position in popup.B and schedules a task with the entry after it, or null
     * when the menu is last; a menu missing from the list schedules nothing.
     */
    @Override
    public void onItemHoverEnter(MenuBuilder menu, MenuItem item) {
        l.i_2 popup = (l.i_2) this.value;
        // A null token cancels every pending callback and message on this handler, including those
        // posted for other menus.
        popup.z.removeCallbacksAndMessages(null);
        int size = popup.B.size();
        int index = -1;
        int position = 0;
        while (true) {
            if (position >= size) {
                break;
            } else if (menu == ((l.h_2) popup.B.get(position)).b) {
                index = position;
                break;
            } else {
                position++;
            }
        }
        if (index != -1) {
            int nextIndex = index + 1;
            l.h_2 next = null;
            if (nextIndex < popup.B.size()) {
                next = (l.h_2) popup.B.get(nextIndex);
            }
            l.g_2 hoverTask = new l.g_2(this, next, item, menu, 0);
            long uptimeMillis = SystemClock.uptimeMillis() + 200;
            // The menu is the token so onItemHoverExit can cancel only this menu's task; it runs 200 ms later
            // on the uptime clock.
            popup.z.postAtTime(hoverTask, menu, uptimeMillis);
        }
    }

    @Override
    public boolean onOpenSubMenu(MenuBuilder menu) {
        // Returns true even when the window has no callback to notify.
        Window.Callback callback = ((h.j0_2) this.value).A();
        if (callback != null) {
            callback.onMenuOpened(AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, menu);
        }
        return true;
    }

    @Override
    public void onItemHoverExit(MenuBuilder menu, MenuItem menuItem) {
        ((l.i_2) this.value).z.removeCallbacksAndMessages(menu);
    }

    @Override
    public Object o() throws NoSuchAlgorithmException, NoSuchPaddingException {
        // May throw the crypto exceptions raised by the factory.
        return ((s6.h_2) this.value).d(null);
    }

    @Override
    public void onConnected() {
        ((t4.d_2) this.value).onConnected();
    }

    @Override
    public void p(Throwable error) {
        d4.l_2.A.g.f("SignalGeneratorImpl.initializeWebViewForSignalCollection", error);
        // Tags the failure as "sgf", with the error message as the reason, which can be null.
        c3.a_2.Q(((m4.b_2) this.value).G, ((m4.b_2) this.value).y, "sgf", new Pair<>("sgf_reason", error.getMessage()));
        g4.c0_2.h("Failed to initialize webview for loading SDKCore. ", error);
    }

    @Override
    public void q(Exception exception) {
        ((CountDownLatch) this.value).countDown();
    }

    public void addNetworkExtras(Bundle bundle) {
        b2_2 builder = (b2_2) this.value;
        builder.getClass();
        String name = AdMobAdapter.class.getName();
        // Replaces any bundle stored earlier under the adapter's class name.
        builder.b.putBundle(name, bundle);
        // The class comparison always holds, so the _emulatorLiveAds flag alone decides whether
        // the string added by the kind-11 constructor is removed.
        if (AdMobAdapter.class.equals(AdMobAdapter.class) && bundle.getBoolean("_emulatorLiveAds")) {
            builder.d.remove("B3EEABB8EE11C2BE770B684D95219ECB");
        }
    }

    public Object queryValues() {
        q4_2 loader = (q4_2) this.value;
        Cursor query =
                loader.t.query(
                        loader.u,
                        q4_2.B,
                        null,
                        null,
                        null);
        // A null cursor or zero rows returns the shared immutable empty map; the finally block
        // still closes the cursor on the zero-row return.
        if (query == null) {
            return Collections.EMPTY_MAP;
        }
        try {
            int count = query.getCount();
            if (count == 0) {
                return Collections.EMPTY_MAP;
            }
            // Up to 256 rows use an ArrayMap sized to count, and larger results use a HashMap with load
            // factor 1.0 so count entries fit without resizing. A repeated key keeps the last
            // row's value.
            Map values = count <= 256 ?
                    new ArrayMap(count) :
                    new HashMap(count, 1.0f);
            while (query.moveToNext()) {
                // Column 0 is the key and column 1 the value, both read as strings.
                values.put(query.getString(0), query.getString(1));
            }
            return values;
        } finally {
            query.close();
        }
    }

    @Override
    public String toString() {
        int currentKind = this.kind;
        Object obj = this.value;
        switch (currentKind) {
            case 7:
                return "ProviderMetadata{ componentName=" + ((ComponentName) obj).flattenToShortString() + " }";
            case 16:
                StringBuilder builder = new StringBuilder("1");
                for (r3_2 type : r3_2.values()) {
                    h5.h_2 source = (h5.h_2) ((EnumMap) obj).get(type);
                    // Missing entries are written as UNSET's code, so the output always has one
                    // char per constant and parse can read it back.
                    if (source == null) {
                        source = h5.h_2.UNSET;
                    }
                    builder.append(source.t);
                }
                return builder.toString();
            default:
                return super.toString();
        }
    }

    public void storeEventUrl(Bundle urlParams, String pageName) {
        d3_2 scheduler = ((i3_2) this.value).C;
        i3_2.e(scheduler);
        scheduler.t();
        // Nothing is stored when g() is true; t() on the scheduler runs first in every case.
        if (!((i3_2) this.value).g()) {
            String uri;
            if (urlParams.isEmpty()) {
                uri = null;
            } else {
                // A missing page name becomes "auto", so parameters {a="1"} with no page give the
                // string auto?a=1.
                if (pageName == null || pageName.isEmpty()) {
                    pageName = "auto";
                }
                Uri.Builder builder = new Uri.Builder();
                builder.path(pageName);
                for (String key : urlParams.keySet()) {
                    builder.appendQueryParameter(key, urlParams.getString(key));
                }
                uri = builder.build().toString();
            }
            // Empty parameters give a null string, so neither the URL nor the timestamp is
            // written.
            if (!TextUtils.isEmpty(uri)) {
                v2_2 storage = ((i3_2) this.value).A;
                i3_2.d(storage);
                storage.R.f(uri);
                v2_2 timestampStorage = ((i3_2) this.value).A;
                i3_2.d(timestampStorage);
                ((i3_2) this.value).G.getClass();
                long currentTimeMillis = System.currentTimeMillis();
                timestampStorage.S.d(currentTimeMillis);
            }
        }
    }

    public void setConsentFromCode(r3_2 consent, int code) {
        h5.h_2 source = h5.h_2.UNSET;
        // -30 maps to TCF, -20 and 0 to API, -10 to MANIFEST and 30 to INITIALIZATION; any other
        // code records UNSET.
        if (code == -30) {
            source = h5.h_2.TCF;
        } else if (code != -20) {
            if (code == -10) {
                source = h5.h_2.MANIFEST;
            } else if (code == 0) {
                source = h5.h_2.API;
            } else if (code == 30) {
                source = h5.h_2.INITIALIZATION;
            }
        } else {
            source = h5.h_2.API;
        }
        ((EnumMap) this.value).put(consent, source);
    }

    /**
     * Overwrites any source already recorded for this consent type.
     */
    public void setConsent(r3_2 consent, h5.h_2 setting) {
        ((EnumMap) this.value).put(consent, setting);
    }

    public boolean hasRecordedTimestamp() {
        v2_2 storage = ((i3_2) this.value).A;
        i3_2.d(storage);
        // A stored time of 0 or less counts as no timestamp.
        return storage.S.a_3() > 0;
    }

    public boolean isRefreshDue() {
        if (!hasRecordedTimestamp()) {
            return false;
        }
        i3_2 measurement = (i3_2) this.value;
        measurement.G.getClass();
        long currentTimeMillis = System.currentTimeMillis();
        v2_2 storage = measurement.A;
        i3_2.d(storage);
        // The check is strictly greater than: a time stored at 10,000 and read at 70,000 with a
        // 50,000 threshold gives 60,000 and is due, while exactly 50,000 elapsed is not.
        return currentTimeMillis - storage.S.a_3() > measurement.z.z(null, h5.v_2.T);
    }
}
