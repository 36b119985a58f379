// Stand-in for Play Billing's QueryPurchasesParams.Builder (minified m4.d_2): a = the product type; a() = build,
// which here gives the builder itself, as the stand-in billing client only reads the type.
package m4;

public final class d_2 {

    public String a;

    public d_2(int unused) {
    }

    public d_2 a() {
        return this;
    }
}
