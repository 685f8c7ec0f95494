package com.google.android.gms.ads;

/**
 * Stand-in for the Mobile Ads error given when an ad fails to load.
 */
public class LoadAdError extends AdError {

    public LoadAdError(String message) {
        super(message);
    }
}
