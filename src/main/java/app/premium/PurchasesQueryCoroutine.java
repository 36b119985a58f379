/*
 * Coroutine body used by PremiumStore.refreshPurchases. It sends the store's billing client a
 * purchase query with the given params and returns Unit at once, without waiting for the results,
 * which go to a new PurchasesListener.
 */
package app.premium;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class PurchasesQueryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final m4.d_2 params;

    public final PremiumStore store;

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new PurchasesQueryCoroutine(store, params, completion);
    }

    public PurchasesQueryCoroutine(PremiumStore receiver, m4.d_2 params, Continuation completion) {
        super(2, completion);
        this.store = receiver;
        this.params = params;
    }

    @Override
    public final Object invokeSuspend(Object result) {

        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed incoming result is rethrown before any query is sent.
        ResultKt.throwOnFailure(result);

        PurchasesListener listener = new PurchasesListener(store);

        store.billingClient.g(params.a(), listener);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Object scope = p1;
        Continuation value = (Continuation) p2;

        return ((PurchasesQueryCoroutine) create(scope, value)).invokeSuspend(Unit.INSTANCE);
    }
}
