package com.google.android.gms.ads;

/**
 * Stand-in for the Mobile Ads request: carries nothing, since no ad network is asked.
 */
public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
