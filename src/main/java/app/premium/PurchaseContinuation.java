package app.premium;

public final class PurchaseContinuation extends d9.c_2 {

    public Object result;

    public int stateBits;

    public PremiumManager store;

    public final PremiumManager owner;

    public PurchaseContinuation(PremiumManager receiver, b9.d_2 d) {
        super(d);
        this.owner = receiver;
    }

    @Override
    public final Object h(Object result) {
        this.result = result;
        this.stateBits |= Integer.MIN_VALUE;
        return owner.purchase(null, this);
    }

}
