package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Stand-in for the Mobile Ads entry point: there is no ad SDK to start, so initialisation
 * completes at once.
 */
public final class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        if (listener != null) {
            // Called before initialize returns; the Mobile Ads SDK reports completion later, once
            // initialisation has finished.
            listener.onInitializationComplete(new InitializationStatus());
        }
    }
}
