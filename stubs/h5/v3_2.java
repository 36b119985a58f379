// Stand-in for play-services-measurement's event front end (minified h5.v3_2): O logs an event; u_2 is the
// measurement core and f the clock. The logged events (name and params) are kept in events.
package h5;

import android.os.Bundle;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class v3_2 {
    public final i3_2 u_2 = new i3_2();
    public final List<Pair<String, Bundle>> events = new ArrayList<>();

    public y4.b_2 f() {
        return u_2.G;
    }

    public void O(String origin, String name, Bundle params, boolean adsEvent, boolean checkInterceptor, long timestamp) {
        Bundle event = new Bundle(params);
        event.putString("_o", origin);
        event.putLong("_t", timestamp);
        events.add(new Pair<>(name, event));
    }
}
