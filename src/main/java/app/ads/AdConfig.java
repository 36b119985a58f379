/*
 * Holds the ad-unit identifiers and a few flags as an immutable value, with equality, hashing and
 * a text form based on its values. The constructor takes only the two ad-unit strings:
 * showTestAds, enableRewarded and debug are fixed to false and revenueCatAppId to null, so
 * instances built with it differ only in their ad units. equals, hashCode and toString each cover
 * all six fields.
 */
package app.ads;

import app.purchase.StringHelpers;

import com.google.android.gms.internal.measurement.l2_2;

import kotlin.jvm.internal.Intrinsics;

public final class AdConfig {
    public final String bannerAdUnit;
    public final String interstitialAdUnit;
    public final boolean showTestAds;
    public final boolean enableRewarded;
    public final boolean debug;
    public final String revenueCatAppId;

    /**
     * Neither argument is checked, but a null bannerAdUnit makes hashCode throw, because it calls
     * hashCode on that field directly.
     */
    public AdConfig(String bannerAdUnit, String interstitialAdUnit) {
        this.bannerAdUnit = bannerAdUnit;
        this.interstitialAdUnit = interstitialAdUnit;
        this.showTestAds = false;
        this.enableRewarded = false;
        this.debug = false;
        this.revenueCatAppId = null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdConfig)) {
            return false;
        }
        AdConfig adConfig = (AdConfig) obj;
        // Strings are compared with null-aware equality and booleans by value. A single differing
        // field is enough to return false.
        if (!Intrinsics.areEqual(this.bannerAdUnit, adConfig.bannerAdUnit) || !Intrinsics.areEqual(this.interstitialAdUnit, adConfig.interstitialAdUnit) || this.showTestAds != adConfig.showTestAds || this.enableRewarded != adConfig.enableRewarded || this.debug != adConfig.debug || !Intrinsics.areEqual(this.revenueCatAppId, adConfig.revenueCatAppId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = l2_2.f(this.interstitialAdUnit, this.bannerAdUnit.hashCode() * 31, 31);
        // Each flag adds 1 or 0 before the running value is multiplied by 31. For example, with
        // all three flags false the value is simply multiplied by 31 three times.
        result = (result + (this.showTestAds ? 1 : 0)) * 31;
        result = (result + (this.enableRewarded ? 1 : 0)) * 31;
        result = (result + (this.debug ? 1 : 0)) * 31;
        String appId = this.revenueCatAppId;
        // A null revenueCatAppId adds 0, so configs built by the constructor hash only by their
        // two ad units.
        return result + (appId == null ? 0 : appId.hashCode());
    }

    @Override
    public final String toString() {
        // The text starts with the label Configuration rather than the class name and is closed
        // with a parenthesis.
        StringBuilder builder = new StringBuilder("Configuration(bannerAdUnit=");
        builder.append(this.bannerAdUnit);
        builder.append(", interstitialAdUnit=");
        builder.append(this.interstitialAdUnit);
        builder.append(", showTestAds=");
        builder.append(this.showTestAds);
        builder.append(", enableRewarded=");
        builder.append(this.enableRewarded);
        builder.append(", debug=");
        builder.append(this.debug);
        builder.append(", revenueCatAppId=");
        return StringHelpers.appendAndClose(builder, this.revenueCatAppId, ')');
    }
}
