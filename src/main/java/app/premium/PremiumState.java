/*
 * Purchase status reported through onStateChanged and the purchase queries.
 */
package app.premium;

public enum PremiumState {

    NONE, PREMIUM, PENDING, ERROR
}
