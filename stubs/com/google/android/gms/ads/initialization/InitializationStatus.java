package com.google.android.gms.ads.initialization;

/**
 * Stand-in for the Mobile Ads initialisation status; the app only receives it.
 */
public class InitializationStatus {
}
