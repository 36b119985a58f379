// Stand-in for Play Billing's ProductDetails.SubscriptionOfferDetails (minified b3.r_2): c = offerToken,
// d = pricingPhases.
package b3;

public final class r_2 {

    public final String c;

    public final p_2 d;

    public r_2(String offerToken, p_2 pricingPhases) {
        this.c = offerToken;
        this.d = pricingPhases;
    }
}
