// Stand-in for Play Billing's BillingClientStateListener (minified b3.f_2).
package b3;

public interface f_2 {

    void onBillingServiceDisconnected();

    void onBillingSetupFinished(l_2 billingResult);
}
