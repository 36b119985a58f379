package app.ads;

import androidx.lifecycle.l0_2;

import app.coroutines.ContinuationCallback;

import async.CoroutineUtils;

import callbacks.Callback2;

import concurrent.TaskScope;

import coroutine.SuspendState;

import lambda.ArityLambda;

import values.UnitValue;

/**
 * Coroutine body that registers a new BackgroundResumeObserver. It has no suspension point, so it
 * finishes in a single call.
 */
public final class ObserverRegistrationCoroutine extends ArityLambda implements Callback2 {
    public ObserverRegistrationCoroutine(ContinuationCallback continuationCallback) {
        super(2, continuationCallback);
    }

    @Override
    public final ContinuationCallback create(Object obj, ContinuationCallback continuationCallback) {
        return new ObserverRegistrationCoroutine(continuationCallback);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TaskScope scope = (TaskScope) obj;
        ContinuationCallback continuationCallback = (ContinuationCallback) obj2;
        // Each run uses a fresh instance, and the scope argument is ignored.
        ObserverRegistrationCoroutine observerRegistrationCoroutine = new ObserverRegistrationCoroutine(continuationCallback);
        UnitValue unit = UnitValue.INSTANCE;
        observerRegistrationCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
        // Rethrows a failure carried by the resume value before registering anything.
        CoroutineUtils.throwOnFailure(obj);
        l0_2.B.y.a(new BackgroundResumeObserver());
        return UnitValue.INSTANCE;
    }
}
