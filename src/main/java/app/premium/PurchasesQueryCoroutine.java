package app.premium;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class PurchasesQueryCoroutine extends d9.h_2 implements Function2<Object, Object, Object> {

    public final m4.d_2 params;

    public final PremiumStore store;

    @Override
    public final b9.d_2 a(Object value, b9.d_2 completion) {
        return new PurchasesQueryCoroutine(store, params, completion);
    }

    public PurchasesQueryCoroutine(PremiumStore receiver, m4.d_2 params, b9.d_2 completion) {
        super(2, completion);
        this.store = receiver;
        this.params = params;
    }

    @Override
    public final Object h(Object result) {

        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);

        PurchasesListener listener = new PurchasesListener(store);

        store.billingClient.g(params.a(), listener);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Object scope = p1;
        b9.d_2 value = b9.d_2.of((kotlin.coroutines.Continuation) p2);

        return ((PurchasesQueryCoroutine) a(scope, value)).h(Unit.INSTANCE);
    }
}
