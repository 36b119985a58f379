/*
 * Keeps the process-wide statics that the premium and ad code read, and starts interstitials
 * without tying them to any caller's lifecycle. The fields are plain statics, written from App and
 * readable from anywhere in the process.
 */
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;

import app.ads.AdConfig;
import app.ads.InterstitialShowCoroutine;
import app.premium.PremiumManager;

import async.CoroutineUtils;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

/**
 * The premium SDK's statics, which R8 moved into this holder. App fills application, mainActivity
 * and adConfig before any activity starts, because the splash and the activity callbacks read them;
 * initializeAds() sets premiumManager last, so its readers must allow null.
 */
public final class PremiumHolder {

    /** The Application. */
    public static Context application;

    /** The main activity's class ("mMainActivity"): the splash opens it. */
    public static Class<?> mainActivity;

    /** The ads configuration. */
    public static AdConfig adConfig;

    /** The premium state and purchases. */
    public static PremiumManager premiumManager;

    /**
     * Shows an interstitial over activity unless the user is premium; the caller goes on at once
     * and is not told when the ad closes. It runs on the main thread, as showing an ad needs it.
     */
    public static void showInterstitial(Activity activity) {
        // The scope is made on each call and kept nowhere, so nothing here can cancel the job; the
        // premium check happens inside InterstitialShowCoroutine, not in this method.
        CoroutineUtils.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), null, 0,
                new InterstitialShowCoroutine(activity, null, null), 3);
    }
}
