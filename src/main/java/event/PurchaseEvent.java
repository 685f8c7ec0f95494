package event;

/**
 * Purchase requests and the refresh that follows a change of the purchase state.
 */
public enum PurchaseEvent {
    REMOVE_ADS,
    SUBSCRIPTION,
    /**
     * REFRESH follows a purchase-state change; the other two ask for a purchase.
     */
    REFRESH
}
