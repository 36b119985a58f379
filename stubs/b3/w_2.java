// Stand-in for Play Billing's PurchasesUpdatedListener (minified b3.w_2).
package b3;

import java.util.List;

public interface w_2 {

    void onPurchasesUpdated(l_2 billingResult, List purchases);
}
