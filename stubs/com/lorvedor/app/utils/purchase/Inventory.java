package com.lorvedor.app.utils.purchase;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the billing helper's inventory: the owned purchases, by sku. There is no store
 * catalogue, so no sku has details.
 */
public class Inventory {

    private final Map<String, Purchase> purchases = new HashMap<>();

    Inventory() {
    }

    void addPurchase(Purchase purchase) {
        purchases.put(purchase.getSku(), purchase);
    }

    public Purchase getPurchase(String sku) {
        return purchases.get(sku);
    }

    public SkuDetails getSkuDetails(String sku) {
        return null;
    }
}
