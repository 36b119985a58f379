// Stand-in for appcompat's MenuBuilder.Callback (minified l.m_2): f = onMenuItemSelected, k = onMenuModeChange.
package l;

import androidx.appcompat.view.menu.MenuBuilder;
import android.view.MenuItem;

public interface m_2 {
    boolean f(MenuBuilder menu, MenuItem item);

    void k(MenuBuilder menu);
}
