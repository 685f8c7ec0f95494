package ads;

/**
 * Runs the action that waited for an interstitial ad.
 */
public interface AdCallback {
    /**
     * Takes no arguments, so an implementation cannot tell how the ad ended.
     */
    void onAdComplete();
}
