/*
 * Wraps a billing client for one subscription product and turns its callbacks into suspending
 * results. connect starts setup, and ConnectionListener reports readiness through onBillingReady.
 * queryProductDetails resolves to a PremiumOffer and stores subscriptionDetails;
 * launchPurchaseFlow needs that field, so the query must run first or the launch fails.
 * queryPurchases resolves to a PremiumState, while refreshPurchases and purchase updates go
 * through PurchasesListener to acknowledgePurchase and onStateChanged.
 */
package app.premium;

import android.content.Context;

import androidx.lifecycle.e0_2;
import androidx.lifecycle.t0_2;

import b3.r_2;
import b3.s_2;
import b3.y_2;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.measurement.t4_2;
import com.pribebex.premium.purchases.PremiumActivity;
import com.pelravel.equalizer.R;

import h.i0_2;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.SafeContinuation;


public final class PremiumStore extends PremiumDataSource {

    public final e0_2 state;

    /**
     * Helper function to convert ISO 8601 period into human readable time unit.
     *
     * @param iso8601Period
     *     The ISO 8601 period in raw string.
     * @return The converted string indicating period unit.
     */
    public static final String toPeriodUnit(PremiumStore store, String iso8601Period) {

        // Only the final letter is read, so "P3D" gives "day" and "P1Y2M" gives "month". A null
        // period returns null, which callers treat as no free trial, and any other final letter
        // throws.
        String unit;
        if (iso8601Period == null) {
            unit = null;
        } else {
            char lastChar = iso8601Period.charAt(iso8601Period.length() - 1);

            if (lastChar == 'D') {
                unit = "day";
            } else if (lastChar == 'W') {
                unit = "week";
            } else if (lastChar == 'M') {
                unit = "month";
            } else if (lastChar == 'Y') {
                unit = "year";
            } else {
                throw new IllegalArgumentException();
            }
        }
        return unit;
    }

    public final b3.e_2 billingClient;

    /**
     * Set by ProductDetailsCallback from the first details entry that has an offer. It stays null
     * until then, and while it is null launchPurchaseFlow returns FAILURE.
     */
    public s_2 subscriptionDetails;


    public final Context context;

    public final kotlin.jvm.functions.Function0 onBillingReady;

    public final kotlin.jvm.functions.Function1 onStateChanged;

    @Override
    public final Object queryProductDetails(kotlin.coroutines.Continuation completion) {

        // ProductDetailsCallback resumes this SafeContinuation. If that happens before getOrThrow,
        // the offer or null is returned directly; otherwise getOrThrow yields the suspend marker
        // and completion is resumed later.
        SafeContinuation intercepted = new SafeContinuation(IntrinsicsKt.intercepted(completion));

        List list = new ArrayList();

        // Query the premium subscription product.
        t4_2 productParams = new t4_2(15, null);
        t4_2 partProduct = productParams;
        // The id from the premium_subscription_id resource is sent with type "subs" as the query's
        // only entry.
        partProduct.u = context.getString(R.string.premium_subscription_id);
        partProduct.v = "subs";

        Object product = partProduct.b();
        list.add(product);
        i0_2 paramsF140 = new i0_2(9, 0);
        paramsF140.f(list);
        y_2 invalidParams = new y_2(paramsF140);
        ProductDetailsCallback productListener = new ProductDetailsCallback(intercepted, this);

        billingClient.f(invalidParams, productListener);
        Object result = intercepted.getOrThrow();

        Object coroutine_suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();

        return result;
    }



    @Override
    public final e0_2 getState() {
        return state;
    }

    @Override
    public final void connect() {
        ConnectionListener listener = new ConnectionListener(this);

        billingClient.h(listener);
    }

    @Override
    public final Object queryPurchases(kotlin.coroutines.Continuation completion) {

        // Same pattern as queryProductDetails: PurchasesCallback resumes the continuation once
        // with a PremiumState, which is returned either directly or after suspending.
        SafeContinuation intercepted = new SafeContinuation(IntrinsicsKt.intercepted(completion));

        m4.d_2 queryParams = new m4.d_2(0);
        queryParams.a = "subs";

        PurchasesCallback listener = new PurchasesCallback(intercepted);

        billingClient.g(queryParams.a(), listener);
        Object result = intercepted.getOrThrow();

        Object coroutine_suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();

        return result;
    }

    @Override
    public final Object launchPurchaseFlow(PremiumActivity activity, kotlin.coroutines.Continuation continuation) {
        SafeContinuation intercepted = new SafeContinuation(IntrinsicsKt.intercepted(continuation));

        s_2 skuDetails = subscriptionDetails;

        PurchaseResult purchaseResult = PurchaseResult.FAILURE;

        // Without details from an earlier queryProductDetails, the continuation is resumed at once
        // with FAILURE, so getOrThrow returns that value and no flow is launched.
        if (skuDetails == null) {
            intercepted.resumeWith(purchaseResult);
            Object result = intercepted.getOrThrow();
            Object coroutine_suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            return result;
        } else {
            t4_2 productDetailsParams = new t4_2(14, null);

            Intrinsics.checkNotNull(skuDetails);
            s_2 skuD = skuDetails;
            productDetailsParams.n(skuD);
            s_2 skuDetails3 = subscriptionDetails;
            Intrinsics.checkNotNull(skuDetails3);

            ArrayList list = skuDetails3.i;
            r_2 offerDetails = list == null ? null : (r_2) CollectionsKt.firstOrNull(list);

            r_2 productDetails = offerDetails;

            // Uses the first offer's c when both the offer and its c are present, and an empty
            // string otherwise; for example, a product with an empty offer list gets "".
            String offerToken = offerDetails != null ?

                            productDetails.c != null ?

                                    offerDetails.c :

                                    "" :

                    "";

            productDetailsParams.v = offerToken;
            List unauthedProductDetailsParams = CollectionsKt.listOf(productDetailsParams.a());
            b3.g_2 builder = new b3.g_2();
            builder.b = new ArrayList(unauthedProductDetailsParams);
            b3.j_2 billingFlowParams = builder.a();
            // e returns its result synchronously, so the continuation is resumed before getOrThrow
            // and this method never suspends. SUCCESS means only that the result's a was 0.
            b3.l_2 billingResult = billingClient.e(activity, billingFlowParams);

            if (billingResult.a == 0) {
                purchaseResult = PurchaseResult.SUCCESS;
            }

            intercepted.resumeWith(purchaseResult);
            Object result = intercepted.getOrThrow();
            Object coroutine_suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            return result;
        }
    }

    @Override
    public final Object refreshPurchases(kotlin.coroutines.Continuation continuationCallback) {

        m4.d_2 params2 = new m4.d_2(0);
        params2.a = "subs";

        PurchasesQueryCoroutine value = new PurchasesQueryCoroutine(this, params2, null);

        // Runs a PurchasesQueryCoroutine through y5.n_2.e0 on the IO dispatcher. The suspend
        // marker is passed up unchanged, and any other result is replaced by Unit.
        Object result = y5.n_2.e0(Dispatchers.getIO(), value, continuationCallback);

        Object coroutine_suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();

        if (result == coroutine_suspended) {
            return result;
        }

        return Unit.INSTANCE;
    }


    /**
     * Called for purchases in the purchased state. A missing "acknowledged" key counts as
     * acknowledged, because the default is true, and that case reports PREMIUM straight away.
     */
    public final void acknowledgePurchase(Purchase purchase) {

        // Unacknowledged purchases get acknowledged; acknowledged ones mean premium.
        if (!purchase.c.optBoolean("acknowledged", true)) {

            // An unacknowledged purchase needs the string from c(); null throws. Otherwise the
            // client's a is called with it and an a1.f_2 listener that holds the purchase and this
            // store.
            String it = purchase.c();

            if(it == null) {

                throw new IllegalArgumentException("Purchase token must be set");
            } else {
                i0_2 productParams = new i0_2(8, 0);
                productParams.u = it;
                a1.f_2 acknowledgeListener = new a1.f_2(purchase, 8, this);

                billingClient.a(productParams, acknowledgeListener);
            }

        } else {
            PremiumState premiumState = PremiumState.PREMIUM;

            kotlin.jvm.functions.Function1 action = this.onStateChanged;

            action.invoke(premiumState);
        }
    }

    /**
     * Callbacks are stored before billingClient is created, because the PurchasesListener it
     * receives reads onStateChanged from this store.
     */
    public PremiumStore(Context context, kotlin.jvm.functions.Function0 onBillingReady, kotlin.jvm.functions.Function1 onStateChanged) {
        super(context, onBillingReady, onStateChanged);

        this.context = context;
        this.onBillingReady = onBillingReady;
        this.onStateChanged = onStateChanged;
        this.state = new e0_2(null);
        this.billingClient = new b3.e_2(context, new PurchasesListener(this));
    }
}
