// Stand-in for RevenueCat's StoreTransaction (com.revenuecat.purchases.models): only named in purchaseWith's callback.
package com.revenuecat.purchases.models

/**
 * Empty, unlike RevenueCat's transaction model.
 */
class StoreTransaction
