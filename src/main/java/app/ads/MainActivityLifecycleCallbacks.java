/*
 * Launches MainActivityCoroutine on the IO dispatcher each time an activity matching
 * PremiumHolder.mainActivity is created. It relies on PremiumHolder having been filled in before
 * the first activity starts.
 */
package app.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import async.CoroutineUtils;

import com.google.android.gms.internal.ads.PremiumHolder;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import ui.BaseActivity;

/**
 * Acts only when the activity whose class is held in PremiumHolder.mainActivity is created. Every other callback just
 * requires a non-null argument.
 */
public final class MainActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Class<?> mainActivityClass = PremiumHolder.mainActivity;
        // PremiumHolder.mainActivity must be set before any activity is created, or this callback fails.
        if (mainActivityClass == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mMainActivity");
            throw null;
        } else if (Intrinsics.areEqual(mainActivityClass.getSimpleName(), activity.getClass().getSimpleName())) {
            // The activity is cast to BaseActivity, so the class held in mainActivity must extend
            // it or this throws ClassCastException. A new scope on the IO dispatcher is made for
            // each launch and is not kept anywhere, so nothing here cancels the job.
            CoroutineUtils.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), null, 0, new MainActivityCoroutine((BaseActivity) activity, null), 3);
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "p0");
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "p0");
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "p0");
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "p0");
        // This callback also rejects a null bundle, unlike the others, which check only the
        // activity.
        Intrinsics.checkNotNullParameter(bundle, "p1");
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "p0");
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "p0");
    }
}
