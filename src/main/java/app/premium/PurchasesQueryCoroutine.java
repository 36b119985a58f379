package app.premium;

import q9.s_2;
import kotlin.ResultKt;

public final class PurchasesQueryCoroutine extends d9.h_2 implements i9.p_2 {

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

        c9.a_2 suspended = c9.a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);

        PurchasesListener listener = new PurchasesListener(store);

        store.billingClient.g(params.a(), listener);
        return y8.i_2.a;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Object scope = p1;
        b9.d_2 value = b9.d_2.of((kotlin.coroutines.Continuation) p2);

        return ((PurchasesQueryCoroutine) a(scope, value)).h(y8.i_2.a);
    }
}
