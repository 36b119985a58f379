/*
 * Coroutine body that adds a new BackgroundResumeObserver to the process-wide lifecycle, so that
 * the app's returns from the background are counted and may open the premium screen. It runs
 * through in one step and returns Unit without suspending.
 */
package app.ads;

import androidx.lifecycle.ProcessLifecycleOwner;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import lambda.ArityLambda;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;

public final class ObserverRegistrationCoroutine extends ArityLambda implements Function2<Object, Object, Object> {
    public ObserverRegistrationCoroutine(Continuation continuationCallback) {
        super(2, continuationCallback);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuationCallback) {
        return new ObserverRegistrationCoroutine(continuationCallback);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation continuationCallback = (Continuation) obj2;
        // invoke ignores the scope and builds the new instance directly rather than through
        // create.
        ObserverRegistrationCoroutine observerRegistrationCoroutine = new ObserverRegistrationCoroutine(continuationCallback);
        Unit unit = Unit.INSTANCE;
        observerRegistrationCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // androidx LifecycleRegistry requires addObserver to run on the main thread, so this
        // coroutine must be launched on a main dispatcher. Each run adds one more observer, so
        // running it twice would count every return twice.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new BackgroundResumeObserver());
        return Unit.INSTANCE;
    }
}
