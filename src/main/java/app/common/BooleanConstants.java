package app.common;

/**
 * Holds the shared Boolean.TRUE instance so callers can reuse it rather than boxing a new value.
 */
public final class BooleanConstants {
    public static final Boolean TRUE = Boolean.TRUE;

    /**
     * Billing is on: the screens that use it set it up and release it.
     */
    public static final boolean BILLING_DISABLED = false;
}
