// Stand-in for Play Billing's BillingClient (minified b3.e_2): h = startConnection, f = queryProductDetailsAsync,
// g = queryPurchasesAsync, e = launchBillingFlow, a = acknowledgePurchase. There is no Play Store here: it connects,
// lists one subscription product (a 14-day free trial, then $4.99 a month), owns nothing and answers a purchase flow
// with USER_CANCELED. Listeners are answered at once, on the calling thread.
package b3;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class e_2 {

    /** The purchases that queries and purchase flows report: empty unless a test adds one. */
    public static final List<Purchase> owned = new ArrayList<>();

    private final w_2 purchasesUpdatedListener;

    public e_2(Context context, w_2 purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    public void h(f_2 listener) {
        listener.onBillingSetupFinished(new l_2(0));
    }

    /**
     * Ignores [params]: every query gets the same one product, while Play Billing answers only for
     * the product ids asked.
     */
    public void f(y_2 params, t_2 listener) {
        p_2 phases = new p_2(Arrays.asList(new q_2("Free", 0L, "P14D"), new q_2("$4.99", 4_990_000L, "P1M")));
        ArrayList offers = new ArrayList(Arrays.asList(new r_2("premium-offer", phases)));
        listener.a(new l_2(0), new ArrayList(Arrays.asList(new s_2(offers))));
    }

    /**
     * Ignores [params], so the same purchases come back for every product type.
     */
    public void g(m4.d_2 params, v_2 listener) {
        listener.a(new l_2(0), new ArrayList<>(owned));
    }

    /**
     * Without a Play Store nothing can be bought: the flow answers USER_CANCELED. A purchase that a
     * test put in {@link #owned} is delivered to the updates listener, and the flow answers OK.
     */
    public l_2 e(Activity activity, j_2 params) {
        if (owned.isEmpty()) {
            return new l_2(1);
        }
        purchasesUpdatedListener.onPurchasesUpdated(new l_2(0), new ArrayList<>(owned));
        return new l_2(0);
    }

    public void a(h.i0_2 params, a1.f_2 listener) {
        listener.a(new l_2(0));
    }
}
