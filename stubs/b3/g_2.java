// Stand-in for Play Billing's BillingFlowParams.Builder (minified b3.g_2): b = productDetailsParamsList, a = build.
package b3;

import java.util.ArrayList;

public final class g_2 {

    public ArrayList b;

    /**
     * No check; Play Billing's build throws without product details.
     */
    public j_2 a() {
        return new j_2(b);
    }
}
