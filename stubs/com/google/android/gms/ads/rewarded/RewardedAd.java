package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

/**
 * Stand-in for the Mobile Ads rewarded ad: a load hands out a placeholder ad on the main looper;
 * showing it grants no reward unless a test has called {@link #setRewardOnShow(boolean)}.
 */
public class RewardedAd {

    private static boolean rewardOnShow = false;

    private FullScreenContentCallback callback;

    private RewardedAd() {
    }

    /**
     * Test hook: whether a shown ad is watched to the end and grants its reward.
     */
    public static void setRewardOnShow(boolean reward) {
        rewardOnShow = reward;
    }

    public static void load(Context context, String adUnitId, AdRequest request,
                            RewardedAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(new RewardedAd()));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        // All callbacks run before show returns; the SDK calls them as the user watches and closes
        // the ad.
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
        }
        if (rewardOnShow) {
            listener.onUserEarnedReward(new RewardItem());
        }
        if (callback != null) {
            callback.onAdDismissedFullScreenContent();
        }
    }
}
