package com.lorvedor.app.utils.purchase;

/**
 * The products the app sells: the one-time remove-ads item and the subscription periods.
 */
public final class SkuList {
    /**
     * Ids must match the store's product ids exactly, or the product is not found.
     */
    public static final String[] INAPP_SKUS = {"remove_ad"};
    public static final String[] SUBS_SKUS = {
            "subscription_1_month", "subscription_3_month", "subscription_6_month", "subscription_1_year"};

    private SkuList() {
    }
}
