package com.lorvedor.app.utils.purchase;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the billing helper's inventory: the owned purchases and the sku details, by sku.
 */
public class Inventory {

    private final Map<String, Purchase> purchases = new HashMap<>();
    private final Map<String, SkuDetails> skuDetails = new HashMap<>();

    Inventory() {
    }

    void addPurchase(Purchase purchase) {
        purchases.put(purchase.getSku(), purchase);
    }

    void addSkuDetails(String sku, SkuDetails details) {
        skuDetails.put(sku, details);
    }

    public Purchase getPurchase(String sku) {
        return purchases.get(sku);
    }

    public SkuDetails getSkuDetails(String sku) {
        return skuDetails.get(sku);
    }
}
