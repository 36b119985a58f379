// Stand-in for appcompat's MenuItemHoverListener (minified androidx.appcompat.widget.h2_2): l = onItemHoverEnter,
// n = onItemHoverExit.
package androidx.appcompat.widget;

import android.view.MenuItem;

import l.o_2;
import l.q_2;

public interface h2_2 {
    void l(o_2 menu, q_2 item);

    void n(o_2 menu, MenuItem item);
}
