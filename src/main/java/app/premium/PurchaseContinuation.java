/*
 * Holds the state of a suspended PremiumManager.purchase call. On resumption it saves the result,
 * sets the top bit of stateBits and calls owner.purchase again with a null first argument and
 * itself.
 */
package app.premium;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PurchaseContinuation extends ContinuationImpl {

    public Object result;

    public int stateBits;

    public PremiumManager store;

    public final PremiumManager owner;

    public PurchaseContinuation(PremiumManager receiver, Continuation d) {
        super(d);
        this.owner = receiver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateBits |= Integer.MIN_VALUE;
        return owner.purchase(null, this);
    }

}
