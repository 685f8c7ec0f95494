package com.lorvedor.app.utils.purchase;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the in-app billing helper (Google Play billing): there is no store here, so set-up
 * succeeds, the inventory holds no purchases and every purchase flow ends unpaid. Only a test's
 * own call ({@link #recordPurchase(Purchase)}) puts a purchase in it. Results arrive on the main
 * looper, as the store's answers would.
 */
public class IabHelper {

    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    public static final int BILLING_RESPONSE_RESULT_ITEM_UNAVAILABLE = 4;
    public static final String ITEM_TYPE_INAPP = "inapp";

    private static final Map<String, Purchase> recordedPurchases = new LinkedHashMap<>();
    private static boolean subscriptionSupported = true;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean disposed = false;

    public IabHelper(Context context, String base64PublicKey) {
    }

    /** Test hook: the store now reports this purchase as owned and as bought by a flow. */
    public static synchronized void recordPurchase(Purchase purchase) {
        recordedPurchases.put(purchase.getSku(), purchase);
    }

    /** Test hook: whether the store supports subscriptions (true by default). */
    public static synchronized void setSubscriptionSupported(boolean supported) {
        subscriptionSupported = supported;
    }

    /** Test hook: forgets the recorded purchases and supports subscriptions again. */
    public static synchronized void resetForTest() {
        recordedPurchases.clear();
        subscriptionSupported = true;
    }

    private static synchronized Purchase recorded(String sku) {
        return recordedPurchases.get(sku);
    }

    public void startSetup(OnIabSetupFinishedListener listener) {
        deliver(() -> listener.onIabSetupFinished(
                new IabResult(BILLING_RESPONSE_RESULT_OK, "Setup successful.")));
    }

    public boolean isSubscriptionSupported() {
        synchronized (IabHelper.class) {
            return subscriptionSupported;
        }
    }

    /**
     * The inventory holds the recorded purchases; with no store catalogue, no sku has details.
     */
    public void queryInventoryAsync(boolean querySkuDetails, List<String> itemSkus,
                                    List<String> subsSkus, QueryInventoryFinishedListener listener)
            throws IabAsyncInProgressException {
        // No set-up, disposed or busy check is made, where the helper throws IllegalStateException
        // or IabAsyncInProgressException.
        Inventory inventory = new Inventory();
        synchronized (IabHelper.class) {
            for (Purchase purchase : recordedPurchases.values()) {
                inventory.addPurchase(purchase);
            }
        }
        deliver(() -> listener.onQueryInventoryFinished(
                new IabResult(BILLING_RESPONSE_RESULT_OK, "Inventory refresh successful."), inventory));
    }

    public void launchPurchaseFlow(Activity activity, String sku, int requestCode,
                                   OnIabPurchaseFinishedListener listener, String extraData)
            throws IabAsyncInProgressException {
        launchSubscriptionPurchaseFlow(activity, sku, ITEM_TYPE_INAPP, null, requestCode, listener,
                extraData);
    }

    /**
     * Succeeds with the recorded purchase of that sku; with none, the item cannot be bought here.
     */
    public void launchSubscriptionPurchaseFlow(Activity activity, String sku, String itemType,
                                               List<String> oldSkus, int requestCode,
                                               OnIabPurchaseFinishedListener listener,
                                               String extraData)
            throws IabAsyncInProgressException {
        // The helper throws IabAsyncInProgressException while another operation runs and refuses a
        // subscription the store does not support; this stub does neither.
        Purchase purchase = recorded(sku);
        deliver(() -> {
            if (purchase != null) {
                listener.onIabPurchaseFinished(
                        new IabResult(BILLING_RESPONSE_RESULT_OK, "Success"), purchase);
            } else {
                listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_ITEM_UNAVAILABLE,
                        "No store to buy " + sku + " from"), null);
            }
        });
    }

    /**
     * No store activity is started, so no result belongs to this helper.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // The helper returns true for the request code of its own pending purchase flow.
        return false;
    }

    /**
     * Results still pending are dropped.
     */
    public void dispose() {
        disposed = true;
        handler.removeCallbacksAndMessages(null);
    }

    public static String getResponseDesc(int code) {
        switch (code) {
            case BILLING_RESPONSE_RESULT_OK:
                return "0:OK";
            case BILLING_RESPONSE_RESULT_ITEM_UNAVAILABLE:
                return "4:Item unavailable";
            default:
                return code + ":Unknown";
        }
    }

    private void deliver(Runnable result) {
        handler.post(() -> {
            if (!disposed) {
                result.run();
            }
        });
    }

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inventory);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase purchase);
    }

    @SuppressWarnings("serial")
    public static class IabAsyncInProgressException extends Exception {
    }
}
