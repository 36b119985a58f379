// Stand-in for Play Billing's QueryProductDetailsParams (minified b3.y_2), built from its builder (h.i0_2 kind 9).
package b3;

public final class y_2 {

    public final Object a;

    public y_2(h.i0_2 builder) {
        this.a = builder.u;
    }
}
