/*
 * Reads a remote splash delay and passes it to v4_2.f. It then opens the main activity in a new
 * task and closes the splash activity.
 */
package app.ads

import android.content.Intent

import com.google.android.gms.internal.ads.PremiumHolder
import com.google.android.gms.internal.measurement.v4_2
import com.pribebex.premium.PremiumSplashActivity

import app.config.Config

suspend fun PremiumSplashActivity.showSplash() {
    // The value from Config.remoteValue may be any Number and is narrowed to Long.
    val splashDelay = (Config.remoteValue(3000L, "splash_delay") as Number).toLong()

    v4_2.f(splashDelay)

    val context = PremiumHolder.application
    // A null application skips the launch, but the splash activity still finishes.
    if (context != null) {
        val mainActivity = PremiumHolder.mainActivity
            ?: throw UninitializedPropertyAccessException("lateinit property mMainActivity has not been initialized")
        // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the application
        // context, not from an activity.
        context.startActivity(Intent(PremiumHolder.application!!, mainActivity).apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) })

    }
    finish()
}
