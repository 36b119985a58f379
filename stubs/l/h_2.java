// Stand-in for appcompat's CascadingMenuPopup.CascadingMenuInfo (minified l.h_2): b is the menu shown at one level.
package l;

public final class h_2 {
    public final o_2 b;

    public h_2(o_2 menu) {
        this.b = menu;
    }
}
