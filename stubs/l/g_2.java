// Stand-in for appcompat's CascadingMenuPopup hover task (minified l.g_2): when it runs, the next deeper menu level is
// closed and an enabled item with a submenu opens it, without closing the menu.
package l;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;
import app.equalizer2.MultiHolder;

public final class g_2 implements Runnable {
    private final MultiHolder owner;
    private final h_2 next;
    private final MenuItem item;
    private final MenuBuilder menu;

    public g_2(MultiHolder owner, h_2 next, MenuItem item, MenuBuilder menu, int kind) {
        this.owner = owner;
        this.next = next;
        this.item = item;
        this.menu = menu;
    }

    @Override
    public void run() {
        i_2 popup = (i_2) owner.value;
        if (next != null) {
            popup.A = true;
            next.b.close(false);
            popup.A = false;
        }
        if (item.isEnabled() && item.hasSubMenu()) {
            // FLAG_PERFORM_NO_CLOSE
            menu.performItemAction(item, 4);
        }
    }
}
