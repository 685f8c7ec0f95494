package com.lorvedor.app.utils.purchase;

/**
 * Stand-in for a store purchase as the billing helper reports it.
 */
public class Purchase {

    private final String itemType;
    private final String sku;
    private final String developerPayload;
    private final boolean autoRenewing;

    public Purchase(String itemType, String sku, String developerPayload, boolean autoRenewing) {
        this.itemType = itemType;
        this.sku = sku;
        this.developerPayload = developerPayload;
        this.autoRenewing = autoRenewing;
    }

    public String getSku() {
        return sku;
    }

    public String getDeveloperPayload() {
        return developerPayload;
    }

    public boolean isAutoRenewing() {
        return autoRenewing;
    }

    @Override
    public String toString() {
        return "Purchase(" + itemType + "):" + sku;
    }
}
