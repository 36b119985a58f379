/*
 * Coroutine body that shows a PremiumDialog for the given activity, along with an ActivityDelegate
 * wrapping that same activity. It finishes in one step without suspending, and invoke runs a fresh
 * copy built by create.
 */
package app.ads;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import dialogs.PremiumDialog;

import lambda.ArityLambda;

import ui.ActivityDelegate;
import ui.BaseActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;

public final class PremiumDialogCoroutine extends ArityLambda implements Function2<Object, Object, Object> {
    /**
     * Held for the coroutine's whole lifetime, so the activity stays reachable until the body has
     * run.
     */
    public final BaseActivity activity;

    public PremiumDialogCoroutine(BaseActivity activity, Continuation continuationCallback) {
        super(2, continuationCallback);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuationCallback) {
        PremiumDialogCoroutine premiumDialogCoroutine = new PremiumDialogCoroutine(this.activity, continuationCallback);
        return premiumDialogCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PremiumDialogCoroutine premiumDialogCoroutine = (PremiumDialogCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        premiumDialogCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // A new dialog and delegate are built on every run, so launching the coroutine twice shows
        // two dialogs.
        new PremiumDialog(this.activity, new ActivityDelegate(this.activity)).show();
        return Unit.INSTANCE;
    }
}
