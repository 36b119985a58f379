// Stand-in for appcompat's CascadingMenuPopup.CascadingMenuInfo (minified l.h_2): b is the menu shown at one level.
package l;

import androidx.appcompat.view.menu.MenuBuilder;

public final class h_2 {
    public final MenuBuilder b;

    public h_2(MenuBuilder menu) {
        this.b = menu;
    }
}
