// Stand-in for the minified menu-item click listener h.v_2 that a view hands to its popup menu: u is the view whose
// state the picked item sets (the app's Knob).
package h;

public final class v_2 {
    public final Object u;

    public v_2(Object view) {
        this.u = view;
    }
}
