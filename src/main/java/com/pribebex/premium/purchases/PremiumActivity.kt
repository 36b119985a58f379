/*
 * Wires the purchase screen's views to the manager in PremiumHolder through two LiveData
 * observers. One renders whatever the billing provider publishes and enables the buy button. The
 * other closes the screen on PREMIUM. The button launches the purchase in lifecycleScope and
 * writes an error only when the call returns FAILURE at once.
 */
package com.pribebex.premium.purchases

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.premium.PremiumOffer
import app.premium.PremiumState
import app.premium.PurchaseResult
import app.premium.PurchasesBillingProvider
import com.google.android.gms.internal.ads.PremiumHolder
import com.pelravel.equalizer.R
import com.revenuecat.purchases.Offerings
import kotlinx.coroutines.launch

/**
 * The purchase screen. It shows the offer that the provider published (a PremiumOffer from Play, or
 * RevenueCat's Offerings, whose first package is the one bought) and buys it through
 * PremiumManager. It closes as soon as the state is PREMIUM, also when a subscriber opens it. A
 * purchase that could not start says so; a started one is answered later through the state.
 */
class PremiumActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_premium)
        // The holder's manager must already exist when this screen opens; the !! throws otherwise.
        val manager = PremiumHolder.premiumManager!!
        val buy = findViewById<Button>(R.id.premium_buy)
        val status = findViewById<TextView>(R.id.premium_status)
        // The provider's state carries the offer itself rather than a PremiumState, which is why
        // showOffer takes Any?; every new value re-renders the text and re-gates the button.
        manager.provider.state.observe(this, Observer { showOffer(it, buy) })
        manager.state.observe(this, Observer { if (it == PremiumState.PREMIUM) finish() })
        buy.setOnClickListener {
            // Clears an earlier failure message so that a retry starts blank.
            status.text = ""
            lifecycleScope.launch {
                // Only FAILURE is shown here; any other result leaves the status empty and waits
                // for the state observer to close the screen.
                if (manager.purchase(this@PremiumActivity) == PurchaseResult.FAILURE) {
                    status.setText(R.string.premium_purchase_failed)
                }
            }
        }
    }

    /** The buy button works only once there is something to buy. */
    private fun showOffer(offer: Any?, buy: Button) {
        val offerView = findViewById<TextView>(R.id.premium_offer)
        when (offer) {
            is PremiumOffer -> offerView.text =
                if (offer.freeTrialPeriodValue > 0)
                    getString(
                        R.string.premium_offer_trial, offer.freeTrialPeriodValue, offer.freeTrialPeriodUnit,
                        offer.price, offer.billingPeriodValue, offer.billingPeriodUnit
                    )
                else
                    getString(R.string.premium_offer, offer.price, offer.billingPeriodValue, offer.billingPeriodUnit)

            is Offerings -> {
                // With no current offering or no packages this is null; the TextView then shows
                // empty text, and the button is disabled below.
                val selected = offer.current?.availablePackages?.firstOrNull()
                (PremiumHolder.premiumManager!!.provider as PurchasesBillingProvider).selectedPackage = selected
                offerView.text = selected?.identifier
            }
        }
        // For example, a PremiumOffer with freeTrialPeriodValue 0 fills premium_offer and enables
        // the button. A value of any other type leaves the earlier text as it was.
        buy.isEnabled = offerView.text.isNotEmpty()
    }
}
