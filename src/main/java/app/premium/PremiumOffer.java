/*
 * Immutable value describing one subscription offer. ProductDetailsCallback builds it from the
 * first pricing phases of a product, and PremiumStore.queryProductDetails hands it back. Equality
 * and hashing cover all five fields, so two offers read from identical details compare equal.
 */
package app.premium;

import com.google.android.gms.internal.measurement.l2_2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Premium subscription offer available for purchase.
 *
 * price: formatted price of the billing period.
 * freeTrialPeriodUnit: time unit of the free trial, "day", "week", "month" or "year"; empty without a free trial.
 * freeTrialPeriodValue: length of the free trial in its unit, -1 without a free trial.
 * billingPeriodUnit: time unit of the billing period, "day", "week", "month" or "year".
 * billingPeriodValue: length of the billing period in its unit.
 */
public final class PremiumOffer {

    public final String price;

    public final String freeTrialPeriodUnit;

    public final int freeTrialPeriodValue;

    public final String billingPeriodUnit;

    public final int billingPeriodValue;

    /**
     * Arguments come in a different order from the fields: trial length, billing length, price,
     * trial unit, billing unit. Swapping the two ints still compiles.
     */
    public PremiumOffer(int freeTrialPeriodValue, int billingPeriodValue, String price,
                        String freeTrialPeriodUnit, String billingPeriodUnit) {
        this.price = price;
        this.freeTrialPeriodUnit = freeTrialPeriodUnit;
        this.freeTrialPeriodValue = freeTrialPeriodValue;
        this.billingPeriodUnit = billingPeriodUnit;
        this.billingPeriodValue = billingPeriodValue;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PremiumOffer)) {
            return false;
        }
        PremiumOffer other = (PremiumOffer) o;
        // Intrinsics.areEqual compares with equals but also accepts nulls on either side, so a
        // null unit only matches another null.
        if (!Intrinsics.areEqual(price, other.price)) {
            return false;
        }
        if (!Intrinsics.areEqual(freeTrialPeriodUnit, other.freeTrialPeriodUnit)) {
            return false;
        }
        if (freeTrialPeriodValue != other.freeTrialPeriodValue) {
            return false;
        }
        if (!Intrinsics.areEqual(billingPeriodUnit, other.billingPeriodUnit)) {
            return false;
        }
        return billingPeriodValue == other.billingPeriodValue;
    }

    @Override
    public final int hashCode() {
        // Starts the 31-multiplier chain from price, which must be non-null here because its
        // hashCode is called directly. Each unit string goes through l2_2.f with the running value
        // and 31, and the ints are added in through Integer.hashCode.
        int result = price.hashCode() * 31;
        int withTrialUnit = l2_2.f(freeTrialPeriodUnit, result, 31);
        int withTrialValue = (Integer.hashCode(freeTrialPeriodValue) + withTrialUnit) * 31;
        int withBillingUnit = l2_2.f(billingPeriodUnit, withTrialValue, 31);
        return Integer.hashCode(billingPeriodValue) + withBillingUnit;
    }

    @Override
    public final String toString() {
        return "PremiumOffer(price=" + price + ", freeTrialPeriodUnit=" + freeTrialPeriodUnit
                + ", freeTrialPeriodValue=" + freeTrialPeriodValue
                + ", billingPeriodUnit=" + billingPeriodUnit + ", billingPeriodValue=" + billingPeriodValue + ")";
    }
}
