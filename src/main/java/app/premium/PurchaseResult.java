/*
 * SUCCESS when PremiumStore's launch call returns 0, else FAILURE.
 */
package app.premium;

/**
 * Result of launching the purchase flow.
 */
public enum PurchaseResult {

    SUCCESS, FAILURE
}
