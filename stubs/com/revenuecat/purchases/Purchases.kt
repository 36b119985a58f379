// Stand-in for RevenueCat's SDK (com.revenuecat:purchases), only the members the premium code calls. It is used
// only when AdConfig.revenueCatAppId is set, and it answers as an unpaid user: no active subscription, no current
// offering, every purchase cancelled.
package com.revenuecat.purchases

import android.app.Activity
import android.content.Context
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import com.revenuecat.purchases.interfaces.UpdatedCustomerInfoListener
import com.revenuecat.purchases.models.StoreTransaction

enum class LogLevel { VERBOSE, DEBUG, INFO, WARN, ERROR }

enum class CacheFetchPolicy { CACHE_ONLY, FETCH_CURRENT, NOT_STALE_CACHED_OR_CURRENT, CACHED_OR_FETCHED }

class CustomerInfo(val activeSubscriptions: Set<String>)

class Package(val identifier: String)

class Offering(val availablePackages: List<Package>)

class Offerings(val current: Offering?)

class PurchasesError(val underlyingErrorMessage: String?)

class PurchaseParams private constructor() {
    /**
     * Ignores its arguments, unlike RevenueCat's builder, so the built params carry no package.
     */
    class Builder(activity: Activity, packageToPurchase: Package) {
        fun build() = PurchaseParams()
    }
}

class PurchasesConfiguration private constructor() {
    /**
     * Ignores the context and API key, unlike RevenueCat's builder.
     */
    class Builder(context: Context, apiKey: String) {
        fun build() = PurchasesConfiguration()
    }
}

class Purchases private constructor() {

    var updatedCustomerInfoListener: UpdatedCustomerInfoListener? = null

    fun getCustomerInfo(fetchPolicy: CacheFetchPolicy, callback: ReceiveCustomerInfoCallback) {
        callback.onReceived(CustomerInfo(emptySet()))
    }

    companion object {
        @JvmStatic
        var logLevel = LogLevel.INFO

        @JvmStatic
        lateinit var sharedInstance: Purchases
            private set

        @JvmStatic
        fun configure(configuration: PurchasesConfiguration): Purchases = Purchases().also { sharedInstance = it }
    }
}

fun Purchases.getOfferingsWith(onError: (PurchasesError) -> Unit = {}, onSuccess: (Offerings) -> Unit) =
    onSuccess(Offerings(null))

fun Purchases.purchaseWith(
    purchaseParams: PurchaseParams,
    onError: (error: PurchasesError, userCancelled: Boolean) -> Unit = { _, _ -> },
    onSuccess: (purchase: StoreTransaction?, customerInfo: CustomerInfo) -> Unit,
) = onError(PurchasesError("Purchase was cancelled."), true)

fun Purchases.restorePurchasesWith(onError: (PurchasesError) -> Unit = {}, onSuccess: (CustomerInfo) -> Unit) =
    onSuccess(CustomerInfo(emptySet()))
