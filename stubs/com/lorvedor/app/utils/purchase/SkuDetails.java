package com.lorvedor.app.utils.purchase;

/**
 * Stand-in for a store item's details; only the formatted price is read.
 */
public class SkuDetails {

    private final String price;

    SkuDetails(String price) {
        this.price = price;
    }

    public String getPrice() {
        return price;
    }
}
