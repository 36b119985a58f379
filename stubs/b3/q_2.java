// Stand-in for Play Billing's ProductDetails.PricingPhase (minified b3.q_2): a = formattedPrice,
// b = priceAmountMicros (0 for a free trial), d = billingPeriod in ISO 8601 form (P3D, P1M, P14D).
package b3;

public final class q_2 {

    public final String a;

    public final long b;

    public final String d;

    public q_2(String formattedPrice, long priceAmountMicros, String billingPeriod) {
        this.a = formattedPrice;
        this.b = priceAmountMicros;
        this.d = billingPeriod;
    }

    /** A pricing phase as Play Billing reads it from its JSON form. */
    public q_2(org.json.JSONObject json) {
        this(json.optString("formattedPrice"), json.optLong("priceAmountMicros"), json.optString("billingPeriod"));
    }
}
