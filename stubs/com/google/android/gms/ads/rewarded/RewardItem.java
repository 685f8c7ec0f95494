package com.google.android.gms.ads.rewarded;

/**
 * Stand-in for the Mobile Ads reward granted by a rewarded ad.
 */
public class RewardItem {
}
