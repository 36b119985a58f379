// Stand-in for appcompat's MenuItemHoverListener (minified androidx.appcompat.widget.h2_2): l = onItemHoverEnter,
// n = onItemHoverExit.
package androidx.appcompat.widget;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;
import l.q_2;

public interface h2_2 {
    void l(MenuBuilder menu, q_2 item);

    void n(MenuBuilder menu, MenuItem item);
}
