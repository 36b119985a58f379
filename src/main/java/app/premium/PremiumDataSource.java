/*
 * Declares the operations a premium backend provides: connecting, querying and refreshing
 * purchases, loading product details and launching a purchase. Each of these suspends through the
 * passed Continuation and returns an Object. The base constructor only opens the private
 * premium_shared_preferences file for subclasses.
 */
package app.premium;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.e0_2;
import androidx.lifecycle.t0_2;

import com.pribebex.premium.purchases.PremiumActivity;

public abstract class PremiumDataSource implements PremiumSource {

    public final SharedPreferences preferences;

    public PremiumDataSource(Context context, kotlin.jvm.functions.Function0 onBillingReady,
                             kotlin.jvm.functions.Function1 onStateChanged) {

        this.preferences = context.getSharedPreferences("premium_shared_preferences", Context.MODE_PRIVATE);
    }

    public abstract void connect();

    public abstract Object queryPurchases(kotlin.coroutines.Continuation continuation);

    public abstract Object refreshPurchases(kotlin.coroutines.Continuation continuation);

    public abstract Object queryProductDetails(kotlin.coroutines.Continuation continuation);

    public abstract Object launchPurchaseFlow(PremiumActivity activity, kotlin.coroutines.Continuation continuation);

    /**
     * Returns the observable state holder; the one PremiumStore returns starts out holding null.
     */
    public abstract e0_2 getState();
}
