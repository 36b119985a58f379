// Stand-in for play-services-ads' AdMobAdapter: only its class name is used, as the key of the AdMob network extras
// in an ad request.
package com.google.ads.mediation.admob;

/**
 * Empty, unlike the SDK's adapter.
 */
public final class AdMobAdapter {
}
