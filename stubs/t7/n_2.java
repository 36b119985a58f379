// Stand-in for the minified com.google.gson.Gson (t7.n_2): hands on to a real Gson, with b = fromJson(json, class) and
// e = toJson(object) under their minified names.
package t7;

import com.google.gson.Gson;

public final class n_2 {
    private final Gson gson = new Gson();

    /** fromJson(json, type). */
    public Object b(Class<?> type, String json) {
        return gson.fromJson(json, type);
    }

    /** toJson(value). */
    public String e(Object value) {
        return gson.toJson(value);
    }
}
