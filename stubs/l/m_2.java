// Stand-in for appcompat's MenuBuilder.Callback (minified l.m_2): f = onMenuItemSelected, k = onMenuModeChange.
package l;

import android.view.MenuItem;

public interface m_2 {
    boolean f(o_2 menu, MenuItem item);

    void k(o_2 menu);
}
