package app.premium

import android.content.Context
import androidx.lifecycle.e0_2
import androidx.lifecycle.t0_2
import app.purchase.SwitchLambda
import com.google.android.gms.internal.ads.PremiumHolder
import com.pribebex.premium.purchases.PremiumActivity
import h6.l_2

class PremiumManager(val context: Context) {

    /**
     * Starts as NONE; init replaces it with the last saved state before the provider connects.
     */
    val state = e0_2(PremiumState.NONE)
    /** Represents the data source to fetch purchase status. */
    lateinit var provider: PremiumDataSource

    init {
        val onStateChanged: (PremiumState) -> Unit = {
            SwitchLambda(1, this)(it)
        }
        // Restore purchases, then publish the offerings and the current purchase state
        // (ProviderSetupCoroutine, on a background scope of its own).
        val onBillingReady: () -> Unit = { t0_2(3, this)() }
        // The RevenueCat provider is chosen only when its app id is set; otherwise PremiumStore is
        // used.
        provider = if (PremiumHolder.adConfig.revenueCatAppId.isNullOrEmpty())
            PremiumStore(context, onBillingReady, onStateChanged)
        else
            PurchasesBillingProvider(context, onBillingReady, onStateChanged)
        // Update state with last saved purchase state value from shared preferences.
        state.e(when (provider.preferences.getInt("last_purchase_state", 0)) {
            // Saved codes: 1 premium, 2 pending, 3 error; any other value, including the default
            // 0, means NONE.
            1 -> PremiumState.PREMIUM
            2 -> PremiumState.PENDING
            3 -> PremiumState.ERROR
            else -> PremiumState.NONE
        })
        // Called last because connect may run onBillingReady right away, and that callback reads
        // provider.
        provider.connect()
    }

    suspend fun purchase(activity: PremiumActivity): PurchaseResult {
        val result = provider.launchPurchaseFlow(activity) as PurchaseResult
        if (result == PurchaseResult.SUCCESS) {
            // Logged only on SUCCESS; every other result returns without an event.
            l_2.L(context, "trial_started")
        }
        return result
    }
}
