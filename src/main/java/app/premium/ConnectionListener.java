/*
 * Setup callback for a PremiumStore: calls its onBillingReady only when setup finishes with a
 * result whose a is 0; a disconnect does nothing.
 */
package app.premium;

public final class ConnectionListener implements b3.f_2 {

    public final PremiumStore store;

    public ConnectionListener(PremiumStore premiumStore) {

        this.store = premiumStore;
    }

    @Override
    public final void onBillingServiceDisconnected() {
    }

    @Override
    public final void onBillingSetupFinished(b3.l_2 billingResult) {
        if(billingResult.a == 0) {
            store.onBillingReady.invoke();
        }
    }
}
