package com.google.android.gms.ads;

/**
 * Stand-in for the Mobile Ads callback of a full-screen (interstitial or rewarded) ad.
 */
public abstract class FullScreenContentCallback {

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
