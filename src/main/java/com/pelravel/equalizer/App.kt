/*
 * Runs once per process, before any activity: it starts the dependency container, fills
 * PremiumHolder and launches the ads set-up, in that order.
 */
package com.pelravel.equalizer

import android.app.Application
import app.ads.AdConfig
import app.ads.initializeAds
import app.purchase.SwitchLambda
import com.google.android.gms.internal.ads.PremiumHolder
import com.pelravel.equalizer.ui.main.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.context.startKoin

/**
 * Starts Koin (SwitchLambda kind 4: the app as Android context, then appModule) and the premium SDK.
 * The SDK's holder is filled before any activity starts, because the splash and the activity
 * callbacks read it. initializeAds() has no suspension point, so on Main.immediate it runs to its
 * end inside onCreate and the premium manager is there when the first activity asks for it.
 */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        // Inside startKoin's block, this is the KoinApplication; it goes to ca.a_2, and the result
        // goes to SwitchLambda(4, this@App).
        startKoin { SwitchLambda(4, this@App)(ca.a_2(this)) }
        PremiumHolder.application = this
        PremiumHolder.mainActivity = MainActivity::class.java
        // Google's public test units: the app ships no ad units of its own.
        PremiumHolder.adConfig = AdConfig("ca-app-pub-3940256099942544/6300978111", "ca-app-pub-3940256099942544/1033173712")
        // The scope is not kept, so nothing here can cancel this coroutine.
        CoroutineScope(Dispatchers.Main.immediate).launch { initializeAds() }
    }
}
