// Stand-in for appcompat's MenuPresenter.Callback (minified l.b0_2): b = onCloseMenu, m = onOpenSubMenu.
package l;

public interface b0_2 {
    void b(o_2 menu, boolean allMenusAreClosing);

    boolean m(o_2 subMenu);
}
