/*
 * Completes the product-details query started by PremiumStore.queryProductDetails. It reads the
 * first product and that product's first offer, and saves the product into the store's
 * subscriptionDetails for later purchase launches. It then turns the offer's pricing phases into a
 * PremiumOffer. Every path that returns normally resumes the continuation once, with the offer or
 * with null.
 */
package app.premium;

import b3.q_2;
import b3.r_2;
import b3.s_2;
import b3.t_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;

public final class ProductDetailsCallback implements t_2 {

    public final PremiumStore store;

    public final Continuation continuation;

    public ProductDetailsCallback(Continuation continuationImpl, PremiumStore premiumStore) {

        this.continuation = continuationImpl;
        this.store = premiumStore;
    }

    @Override
    public final void a(b3.l_2 result, List details) {
        PremiumOffer offer;
        // An empty list, a null first entry or a product without offers yields null and leaves
        // subscriptionDetails as it was.
        if (details.isEmpty()) {
            offer = null;
        } else {
            s_2 productDetails = (s_2) details.get(0);
            Object object;
            if (productDetails == null) {
                object = null;
            } else {
                object = productDetails.i;

                object = object == null ? null : CollectionsKt.firstOrNull((ArrayList) object);
            }
            r_2 offerDetails = (r_2) object;

            if (offerDetails == null) {
                offer = null;
            } else {

                // Stored only when the product has at least one offer; launchPurchaseFlow later
                // reads the same first offer from it.
                store.subscriptionDetails = ((s_2) details.get(0));

                ArrayList list = store.subscriptionDetails.i;

                r_2 subscriptionOfferDetails = (r_2) CollectionsKt.first(list);

                // The free trial is the pricing phase that costs nothing.
                Iterable pricingPhases = (Iterable) subscriptionOfferDetails.d.u;
                Iterator iterator = pricingPhases.iterator();
                Object element;
                // Takes the first phase whose b is 0 and leaves null if no phase matches.
                do {
                    if (!iterator.hasNext()) {
                        element = null;
                        break;
                    }
                    element = iterator.next();
                } while (!(((q_2) element).b == 0L));
                q_2 freeTrialPeriod = (q_2) element;
                // The billing period is the first paid pricing phase.
                pricingPhases = (Iterable) subscriptionOfferDetails.d.u;
                iterator = pricingPhases.iterator();
                Object paidElement;
                // Unlike the trial search, finding no phase with a positive b throws
                // NoSuchElementException, and the method exits before resumeWith.
                do {
                    if (!iterator.hasNext()) {
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                    paidElement = iterator.next();
                } while (!(((q_2) paidElement).b > 0L));
                q_2 billingPeriod = (q_2) paidElement;

                String trialText = freeTrialPeriod != null ? freeTrialPeriod.d : null;

                // Strips the leading and trailing letters before parsing, so "P7D" gives 7 with
                // unit "day". With no trial, the value is -1 and the unit is "" because
                // toPeriodUnit returns null for null.
                String periodText = trialText == null ? null : trialText.substring(1, trialText.length() - 1);

                Integer parsedValue = periodText == null ? null : Integer.parseInt(periodText);

                int freeTrialPeriodValue = parsedValue == null ? -1 : parsedValue;

                periodText = freeTrialPeriod == null ? null : freeTrialPeriod.d;

                String freeTrialPeriodUnit = PremiumStore.toPeriodUnit(store, periodText);

                trialText = freeTrialPeriodUnit == null ? "" : freeTrialPeriodUnit;

                periodText = billingPeriod == null ? null : billingPeriod.d;


                // The billing period is parsed the same way; for example, "P1M" gives 1 and
                // "month". checkNotNull throws if either part is missing.
                parsedValue = periodText == null ? null : Integer.parseInt(periodText.substring(1, periodText.length() - 1));

                Intrinsics.checkNotNull(parsedValue);

                int billingPeriodValue = parsedValue;

                freeTrialPeriodUnit = billingPeriod == null ? null : billingPeriod.d;

                String billingPeriodUnit = PremiumStore.toPeriodUnit(store, freeTrialPeriodUnit);

                Intrinsics.checkNotNull(billingPeriodUnit);

                freeTrialPeriodUnit = billingPeriodUnit;

                // The price text is the billing phase's a, not the trial's.
                offer = new PremiumOffer(freeTrialPeriodValue, billingPeriodValue, billingPeriod.a, trialText, freeTrialPeriodUnit);
            }
        }

        Continuation continuationImpl = this.continuation;

        continuationImpl.resumeWith(offer);
    }
}
