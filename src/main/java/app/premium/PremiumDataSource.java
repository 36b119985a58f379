package app.premium;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.e0_2;
import androidx.lifecycle.t0_2;

import com.pribebex.premium.purchases.PremiumActivity;

public abstract class PremiumDataSource {

    public final SharedPreferences preferences;

    public PremiumDataSource(Context context, t0_2 onBillingReady,
                             a1.j_2 onStateChanged) {

        this.preferences = context.getSharedPreferences("premium_shared_preferences", Context.MODE_PRIVATE);
    }

    public abstract void connect();

    public abstract Object queryPurchases(b9.d_2 continuation);

    public abstract Object refreshPurchases(b9.d_2 continuation);

    public abstract Object queryProductDetails(b9.d_2 continuation);

    public abstract Object launchPurchaseFlow(PremiumActivity activity, PurchaseContinuation continuation);

    public abstract e0_2 getState();
}
