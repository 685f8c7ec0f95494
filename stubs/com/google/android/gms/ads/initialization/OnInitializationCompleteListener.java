package com.google.android.gms.ads.initialization;

/**
 * Stand-in for the Mobile Ads listener called when initialisation completes.
 */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
