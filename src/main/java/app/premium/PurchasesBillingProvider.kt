/*
 * Backs the premium state with RevenueCat Purchases. connect configures the shared Purchases
 * instance, registers this object for customer-info updates and then calls onConfigured; every
 * other method uses that shared instance. The suspend methods turn each callback into one
 * resumption carrying offerings, a PremiumState or a PurchaseResult. State changes reach
 * onStateChanged from the update listener, a successful purchase and a successful restore.
 */
package app.premium

import android.content.Context
import androidx.lifecycle.e0_2
import app.purchase.SwitchLambda
import com.google.android.gms.internal.ads.PremiumHolder
import com.pribebex.premium.purchases.PremiumActivity
import com.revenuecat.purchases.CacheFetchPolicy
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.LogLevel
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.getOfferingsWith
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import com.revenuecat.purchases.interfaces.UpdatedCustomerInfoListener
import com.revenuecat.purchases.purchaseWith
import com.revenuecat.purchases.restorePurchasesWith
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Implementation of [PremiumDataSource] for connecting payment provider (RevenueCat) service to fetch current purchase state.
 * */
class PurchasesBillingProvider(
    private val context: Context,
    private val onConfigured: () -> Unit,
    val onStateChanged: (PremiumState) -> Unit
) : PremiumDataSource(context, onConfigured, onStateChanged), UpdatedCustomerInfoListener {

    /**
     * Must be set before launchPurchaseFlow runs, because that method asserts it is non-null.
     */
    var selectedPackage: Package? = null
    override val state = e0_2(null)

    /**
     * An error resumes with null, so callers see the same value for a failure and for missing
     * offerings.
     */
    override suspend fun queryProductDetails(): Any? {
        return suspendCoroutine<Offerings?> {
            Purchases.sharedInstance.getOfferingsWith(
                { error -> it.resume(null) },
                { offerings -> it.resume(offerings) }
            )
        }
    }

    override fun connect() {
        Purchases.logLevel = LogLevel.DEBUG
        // The app id is asserted non-null; PremiumManager picks this provider only when it is
        // non-empty.
        PurchasesConfiguration.Builder(context, PremiumHolder.adConfig.revenueCatAppId!!)
            .build()
            .let { Purchases.configure(it) }
            .updatedCustomerInfoListener = this
        onConfigured()
    }

    /**
     * Any active subscription maps to PREMIUM and none maps to NONE; a fetch error maps to ERROR,
     * and a cached customer info may answer.
     */
    override suspend fun queryPurchases(): Any? {
        return suspendCoroutine<PremiumState> {
            Purchases.sharedInstance.getCustomerInfo(CacheFetchPolicy.CACHED_OR_FETCHED, object : ReceiveCustomerInfoCallback {
                override fun onReceived(customerInfo: CustomerInfo) {
                    it.resume(
                        if (customerInfo.activeSubscriptions.isNotEmpty())
                            PremiumState.PREMIUM
                        else
                            PremiumState.NONE
                    )
                }

                override fun onError(error: PurchasesError) {
                    it.resume(PremiumState.ERROR)
                }
            })
        }
    }

    /**
     * Both the error callback and a purchase that leaves no active subscription resume with
     * FAILURE.
     */
    override suspend fun launchPurchaseFlow(activity: PremiumActivity): Any? {
        return suspendCoroutine<PurchaseResult> {
            Purchases.sharedInstance.purchaseWith(
                PurchaseParams.Builder(activity, selectedPackage!!).build(),
                { _, _ -> it.resume(PurchaseResult.FAILURE) },
                { transaction, customerInfo ->
                    if (customerInfo.activeSubscriptions.isNotEmpty()) {
                        it.resume(PurchaseResult.SUCCESS)
                        // Runs after the caller is resumed, so the caller gets SUCCESS before the
                        // PREMIUM state is published.
                        onStateChanged(PremiumState.PREMIUM)
                    } else
                        it.resume(PurchaseResult.FAILURE)
                }
            )

        }
    }

    override suspend fun refreshPurchases(): Any? {
        // Returns without waiting for the restore; a successful restore reports its state, and errors
        // report nothing.
        return Purchases.sharedInstance.restorePurchasesWith(
            onSuccess = { SwitchLambda(3, this)(it) }
        )
    }

    /**
     * Called by Purchases each time customer info updates, with the same mapping as queryPurchases
     * but with no ERROR case.
     */
    override fun onReceived(customerInfo: CustomerInfo) {
        onStateChanged(
            if (customerInfo.activeSubscriptions.isNotEmpty())
                PremiumState.PREMIUM
            else
                PremiumState.NONE
        )
    }
}
