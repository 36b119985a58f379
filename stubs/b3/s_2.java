// Stand-in for Play Billing's ProductDetails (minified b3.s_2): i = subscriptionOfferDetails.
package b3;

import java.util.ArrayList;

public final class s_2 {

    public final ArrayList i;

    public s_2(ArrayList subscriptionOfferDetails) {
        this.i = subscriptionOfferDetails;
    }
}
