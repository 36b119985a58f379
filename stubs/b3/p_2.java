// Stand-in for Play Billing's ProductDetails.PricingPhases (minified): u = pricingPhaseList.
package b3;

import java.util.List;

public final class p_2 {

    public final List<q_2> u;

    public p_2(List<q_2> pricingPhaseList) {
        this.u = pricingPhaseList;
    }
}
