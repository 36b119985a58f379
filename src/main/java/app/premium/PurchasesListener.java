/*
 * Applies billing purchase lists to a PremiumStore one purchase at a time. onPurchasesUpdated
 * handles updates from the client created in PremiumStore's constructor, and a handles the result
 * of the query PurchasesQueryCoroutine starts. Both acknowledge purchased entries through
 * acknowledgePurchase and report other entries as PENDING or NONE through onStateChanged.
 */
package app.premium;

import static app.premium.PremiumState.NONE;
import static app.premium.PremiumState.PENDING;
import static app.premium.PremiumState.PREMIUM;

import b3.v_2;
import b3.w_2;

import com.android.billingclient.api.Purchase;

import java.util.List;

public final class PurchasesListener implements w_2, v_2 {

    public final PremiumStore store;

    public PurchasesListener(PremiumStore store) {
        this.store = store;
    }

    @Override
    public void onPurchasesUpdated(b3.l_2 billingResult, List purchases) {
        if (purchases == null) return;
        // Purchase states: 1 = purchased, 2 = pending.
        for (Purchase purchase : (List<Purchase>) purchases) {
            PremiumState nextState = NONE;
            int purchaseState = purchase.b();

            // Besides acknowledging, this branch reports PREMIUM here too. An already acknowledged
            // purchase therefore reports PREMIUM twice: once from acknowledgePurchase and once
            // here.
            if (purchaseState == 1) {
                store.acknowledgePurchase(purchase);
                nextState = PREMIUM;
            } else if (purchaseState == 2) {
                nextState = PENDING;
            }
            store.onStateChanged.invoke(nextState);
        }
    }

    @Override
    public void a(b3.l_2 billingResult, List purchases) {
        // Purchased items only get acknowledged here; others report their state.
        for (Purchase purchase : (List<Purchase>) purchases) {
            int purchaseState = purchase.b();

            if (purchaseState == 1) {
                store.acknowledgePurchase(purchase);
                continue;
            }
            PremiumState nextState = purchase.b() == 2 ? PENDING : NONE;
            store.onStateChanged.invoke(nextState);
        }
    }
}
