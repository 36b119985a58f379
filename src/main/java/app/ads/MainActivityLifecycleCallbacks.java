package app.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import async.CoroutineUtils;

import com.google.android.gms.internal.ads.sk;

import common.Utils;

import concurrent.TaskDispatchers;

import scopes.ScopeFactory;

import ui.BaseActivity;

/**
 * Acts only when the activity whose class is held in sk.v is created. Every other callback just
 * requires a non-null argument.
 */
public final class MainActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        Utils.checkNotNullParameter(activity, "activity");
        Class<?> mainActivityClass = sk.v;
        // sk.v must be set before any activity is created, or this callback fails.
        if (mainActivityClass == null) {
            Utils.throwUninitialized("mMainActivity");
            throw null;
        } else if (Utils.areEqual(mainActivityClass.getSimpleName(), activity.getClass().getSimpleName())) {
            // The matched activity must extend BaseActivity, or the cast throws. The work runs on
            // the background dispatcher.
            CoroutineUtils.launch(ScopeFactory.create(TaskDispatchers.background), null, 0, new MainActivityCoroutine((BaseActivity) activity, null), 3);
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        Utils.checkNotNullParameter(activity, "p0");
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        Utils.checkNotNullParameter(activity, "p0");
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Utils.checkNotNullParameter(activity, "p0");
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Utils.checkNotNullParameter(activity, "p0");
        Utils.checkNotNullParameter(bundle, "p1");
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        Utils.checkNotNullParameter(activity, "p0");
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        Utils.checkNotNullParameter(activity, "p0");
    }
}
