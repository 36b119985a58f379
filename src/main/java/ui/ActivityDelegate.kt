/*
 * Starts PremiumActivity with an explicit Intent from the stored activity, so no launch flags are
 * set and Back returns to that activity.
 */
package ui

import android.content.Intent
import com.pribebex.premium.purchases.PremiumActivity

/**
 * What the premium dialog does with its activity: it opens the purchase screen from there, so the
 * screen is stacked over the activity rather than started in a new task.
 */
class ActivityDelegate(private val activity: BaseActivity) {

    fun openPremium() {
        activity.startActivity(Intent(activity, PremiumActivity::class.java))
    }
}
