package com.lorvedor.app.utils.purchase;

/**
 * Stand-in for a store item's details; only the formatted price is read. The stand-in store has
 * no catalogue, so it makes none.
 */
public class SkuDetails {

    private String price;

    public String getPrice() {
        return price;
    }
}
