// Stand-in for Play Billing's PurchasesResponseListener (minified b3.v_2): a = onQueryPurchasesResponse.
package b3;

import java.util.List;

public interface v_2 {

    void a(l_2 billingResult, List purchases);
}
