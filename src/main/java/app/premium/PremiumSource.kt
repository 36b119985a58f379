/*
 * Each call returns Any?, so callers must cast the result to whatever the implementation gives;
 * ProviderSetupCoroutine calls refreshPurchases, queryProductDetails and queryPurchases in that
 * order.
 */
package app.premium

import androidx.lifecycle.e0_2
import com.pribebex.premium.purchases.PremiumActivity

/**
 * The billing calls of [PremiumDataSource] as Kotlin declares them. The Java base class implements
 * this interface, so Kotlin sees its continuation-taking methods as suspend functions: PremiumManager
 * calls them and PurchasesBillingProvider overrides them as such, while PremiumStore keeps writing
 * them in Java with the continuation as the last parameter.
 */
interface PremiumSource {

    /** The offer for the paywall: a PremiumOffer (Play) or Offerings (RevenueCat), null until fetched. */
    val state: e0_2

    /**
     * ProviderSetupCoroutine passes this result on to SwitchLambda kind 1.
     */
    suspend fun queryPurchases(): Any?

    suspend fun refreshPurchases(): Any?

    suspend fun queryProductDetails(): Any?

    suspend fun launchPurchaseFlow(activity: PremiumActivity): Any?
}
