package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.ads.AdConfig;
import app.ads.InterstitialShowCoroutine;
import app.premium.PremiumManager;

import async.CoroutineUtils;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

/**
 * The premium SDK's statics, which R8 moved into this holder. App fills u, v and w before any
 * activity starts, because the splash and the activity callbacks read them; initializeAds() sets x
 * last, so readers of x must allow null.
 */
public final class sk {

    /** CreationExtras key of a view model's key (VIEW_MODEL_KEY). */
    public static final CreationExtras.Key<String> t = ViewModelProvider.NewInstanceFactory.VIEW_MODEL_KEY;

    /** The Application. */
    public static Context u;

    /** The main activity's class ("mMainActivity"): the splash opens it. */
    public static Class<?> v;

    /** The ads configuration. */
    public static AdConfig w;

    /** The premium state and purchases. */
    public static PremiumManager x;

    /**
     * Shows an interstitial over activity unless the user is premium; the caller goes on at once
     * and is not told when the ad closes. It runs on the main thread, as showing an ad needs it.
     */
    public static void r(Activity activity) {
        CoroutineUtils.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), null, 0,
                new InterstitialShowCoroutine(activity, null, null), 3);
    }
}
