// Stand-in for Play Billing's BillingFlowParams (minified b3.j_2).
package b3;

import java.util.ArrayList;

public final class j_2 {

    public final ArrayList a;

    public j_2(ArrayList productDetailsParamsList) {
        this.a = productDetailsParamsList;
    }
}
