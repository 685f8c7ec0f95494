package com.google.android.gms.ads;

/**
 * Stand-in for the Mobile Ads banner listener; the app overrides what it needs.
 */
public abstract class AdListener {

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdLoaded() {
    }

    public void onAdImpression() {
    }
}
