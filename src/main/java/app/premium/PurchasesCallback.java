/*
 * Each callback resumes the one continuation with a PremiumState. a summarizes the purchase list
 * from the query PremiumStore.queryPurchases starts, onReceived maps customer info to a state, and
 * onError maps to ERROR.
 */
package app.premium;

import static app.premium.PremiumState.ERROR;
import static app.premium.PremiumState.NONE;
import static app.premium.PremiumState.PENDING;
import static app.premium.PremiumState.PREMIUM;

import b3.v_2;

import com.android.billingclient.api.Purchase;
import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.coroutines.Continuation;

public final class PurchasesCallback implements v_2, ReceiveCustomerInfoCallback {

    public final Continuation continuation;

    public PurchasesCallback(Continuation continuationImpl){
        this.continuation = continuationImpl;

    }

    @Override
    public void a(b3.l_2 result, List purchases) {
        List list = purchases;

        boolean matches;
        // Purchase states: 1 = purchased, 2 = pending.
        PremiumState premiumState = NONE;
        // A purchased entry stops the scan with PREMIUM, and every other entry overwrites the
        // state. Without a purchased entry the last one decides, so [pending, other] ends NONE and
        // [other, pending] ends PENDING.
        Iterator iterator = list.iterator();

        // The outer do loop's body always returns, so it runs exactly once.
        do {
            while (iterator.hasNext()) {
                Purchase purchase = (Purchase)iterator.next();
                matches = purchase.b() == 1;
                if (matches) {
                    premiumState = PREMIUM;
                    break;
                } else {
                    matches = purchase.b() == 2;
                    if (matches) {
                        premiumState = PENDING;
                    } else {
                        premiumState = NONE;
                    }
                }
            }
            // Resumed once, after the loop: NONE without purchases, PREMIUM if any is purchased.
            continuation.resumeWith(premiumState);
            return;

        } while (true);
    }

    @Override
    public void onError(PurchasesError error) {
        Continuation continuationImpl = continuation;

        PremiumState state = ERROR;

        continuationImpl.resumeWith(state);
    }

    @Override
    public void onReceived(CustomerInfo customerInfo) {
        // Any active subscription means PREMIUM; a null or empty collection gives NONE.
        Collection activeSubscriptions = (Collection) customerInfo.getActiveSubscriptions();

        boolean none = activeSubscriptions == null || activeSubscriptions.isEmpty();

        PremiumState premiumState = !none ? PREMIUM : NONE;

        continuation.resumeWith(premiumState);
    }
}
