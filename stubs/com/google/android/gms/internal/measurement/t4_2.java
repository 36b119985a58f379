// Stand-in for the R8-merged builder class t4_2: kind 15 is Play Billing's QueryProductDetailsParams.Product.Builder
// (u = productId, v = productType, b = build), kind 14 its BillingFlowParams.ProductDetailsParams.Builder
// (n = setProductDetails, v = offerToken, a = build). Building gives the builder itself: the stand-in billing
// client reads no product fields.
package com.google.android.gms.internal.measurement;

public final class t4_2 {

    public final int kind;

    public Object u;

    public String v;

    public t4_2(int kind, Object payload) {
        this.kind = kind;
    }

    /**
     * Unlike Play Billing's build, never throws on a missing productId or productType.
     */
    public t4_2 b() {
        return this;
    }

    public void n(b3.s_2 productDetails) {
        u = productDetails;
    }

    public t4_2 a() {
        return this;
    }
}
