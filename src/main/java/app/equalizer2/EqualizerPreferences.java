/*
 * Opens the app-private shared preferences file named "equalizer", from which the controllers read
 * their starting values.
 */
package app.equalizer2;

import android.content.Context;
import android.content.SharedPreferences;

public final class EqualizerPreferences {
    public final SharedPreferences prefs;

    public EqualizerPreferences(Context context) {
        this.prefs = context.getSharedPreferences("equalizer", Context.MODE_PRIVATE);
    }
}
