/*
 * Starts the splash wait when the activity is created; showSplash runs in lifecycleScope, so it is
 * cancelled if the activity is destroyed before the wait ends.
 */
package com.pribebex.premium

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.ads.showSplash
import kotlinx.coroutines.launch

/**
 * The launcher: waits the remote "splash_delay", then opens the main activity and finishes
 * (showSplash). It has no layout; the theme's window is the splash.
 */
class PremiumSplashActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch { showSplash() }
    }
}
