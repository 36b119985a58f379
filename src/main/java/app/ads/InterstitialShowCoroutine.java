/*
 * Coroutine body that shows an interstitial in the given activity unless the user is premium, and
 * runs onComplete directly whenever no ad is shown. It reads the premium state through
 * PremiumHolder.premiumManager and then uses AdManager's InterstitialManager. If the capping
 * interval has passed and an ad is loaded, the ad is shown and onComplete is left in onAdClosed.
 * Otherwise a load is started when none is running, and onComplete runs at once. invokeSuspend
 * never suspends, so invoke runs the whole body synchronously.
 */
package app.ads;

import admob.AdManager;

import adsdk.LoadedInterstitial;

import android.app.Activity;
import android.util.Log;

import androidx.lifecycle.e0_2;

import app.premium.PremiumManager;
import app.premium.PremiumState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import com.google.android.gms.internal.ads.PremiumHolder;

import app.config.Config;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import interstitial.InterstitialManager;

import lambda.ArityLambda;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;

public final class InterstitialShowCoroutine extends ArityLambda implements Function2<Object, Object, Object> {
    public final Activity activity;
    /**
     * May be null. Every path that calls it here checks for null first.
     */
    public final Function0<Unit> onComplete;

    public InterstitialShowCoroutine(Activity activity, Function0<Unit> onComplete, Continuation continuationCallback) {
        super(2, continuationCallback);
        this.activity = activity;
        this.onComplete = onComplete;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuationCallback) {
        InterstitialShowCoroutine interstitialShowCoroutine = new InterstitialShowCoroutine(this.activity, this.onComplete, continuationCallback);
        return interstitialShowCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call runs on a fresh instance from create that carries the same activity and
        // onComplete.
        InterstitialShowCoroutine interstitialShowCoroutine = (InterstitialShowCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        interstitialShowCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        PremiumManager premiumManager = PremiumHolder.premiumManager;
        e0_2 stateData;
        PremiumState premiumState;
        // A missing manager, a missing state holder or a state equal to e0_2.k are all treated as
        // not premium, so by default the ad path is taken.
        if (premiumManager != null && (stateData = premiumManager.getState()) != null) {
            Object value = stateData.e;
            premiumState = (PremiumState) (value == e0_2.k ? null : value);
        } else {
            premiumState = null;
        }
        if (premiumState != PremiumState.PREMIUM) {
            Activity activity = this.activity;
            Intrinsics.checkNotNullParameter(activity, "activity");
            // If AdManager is not initialized no ad is shown, and onComplete runs at once.
            if (AdManager.isInitialized) {
                InterstitialManager interstitials = AdManager.interstitials;
                if (interstitials != null) {
                    Log.d("AdmobInterstitial", "showAd called");
                    Function0<Unit> onComplete = this.onComplete;
                    // Stored before the capping check, so it is left on the manager on every path,
                    // including those that also call it directly here.
                    interstitials.onAdClosed = onComplete;
                    // Only show again once the capping interval since the last interstitial has passed.
                    if (System.currentTimeMillis() - interstitials.preferences.getLong("interstitial_last_shown", 0L) > ((Number) Config.remoteValue(30, "interstitial_capping_sec")).intValue() * 1000) {
                        // For example, with a capping value of 30 seconds the gap must exceed
                        // 30000 ms. A last-shown time of 0 always passes.
                        Log.d("AdmobInterstitial", "showAd: Capping reached");
                        if (interstitials.loadedAd != null) {
                            Log.d("AdmobInterstitial", "showAd: trying to show");
                            // The field is read again into a local before showing. If it became
                            // null in between, nothing is shown and onComplete is not run here.
                            LoadedInterstitial loadedAd = interstitials.loadedAd;
                            if (loadedAd != null) {
                                loadedAd.show(activity);
                            }
                        } else {
                            // Prevents a second load while one is running. onComplete then runs at
                            // once, because no ad can be shown on this call.
                            if (!interstitials.isLoading) {
                                interstitials.load();
                            }
                            if (onComplete != null) {
                                onComplete.invoke();
                            }
                        }
                    } else {
                        // Inside the interval no ad is shown, but one is preloaded if none is
                        // loaded or loading, so a call after the interval can show it.
                        if (interstitials.loadedAd == null && !interstitials.isLoading) {
                            interstitials.load();
                        }
                        if (onComplete != null) {
                            onComplete.invoke();
                        }
                    }
                } else {
                    // If AdManager reports itself initialized but interstitials is null, this
                    // throws instead of skipping the ad.
                    Intrinsics.throwUninitializedPropertyAccessException("interstitials");
                    throw null;
                }
            } else if (this.onComplete != null) {
                this.onComplete.invoke();
            }
        } else if (this.onComplete != null) {
            // Premium users see no interstitial, so the caller goes on at once.
            this.onComplete.invoke();
        }
        return Unit.INSTANCE;
    }
}
