// Stand-in for the R8-merged listener class a1.f_2; kind 8 is the premium store's AcknowledgePurchaseResponseListener
// (a = onAcknowledgePurchaseResponse): an acknowledged purchase makes the user premium.
package a1;

import app.premium.PremiumState;
import app.premium.PremiumStore;

public final class f_2 {

    public final Object payload;

    public final int kind;

    public final Object owner;

    public f_2(Object payload, int kind, Object owner) {
        this.payload = payload;
        this.kind = kind;
        this.owner = owner;
    }

    public void a(b3.l_2 billingResult) {
        if (kind == 8 && billingResult.a == 0) {
            ((PremiumStore) owner).onStateChanged.invoke(PremiumState.PREMIUM);
        }
    }
}
