// Stand-in for appcompat's MenuPresenter.Callback (minified l.b0_2): b = onCloseMenu, m = onOpenSubMenu.
package l;

import androidx.appcompat.view.menu.MenuBuilder;

public interface b0_2 {
    void b(MenuBuilder menu, boolean allMenusAreClosing);

    boolean m(MenuBuilder subMenu);
}
