package com.lorvedor.app.utils.purchase;

/**
 * Exception that carries the IabResult it was created from.
 * To get that result, call {@link #getResult()}.
 */
@SuppressWarnings("serial")
public class IabException extends Exception {
    public IabResult result;
    /**
     * Each convenience constructor ends in the last one, which takes the exception message from
     * the result.
     */
    public IabException(int response, String message) {
        this(new IabResult(response, message));
    }
    public IabException(IabResult r) {
        this(r, null);
    }
    public IabException(int response, String message, Exception cause) {
        this(new IabResult(response, message), cause);
    }
    public IabException(IabResult r, Exception cause) {
        // r must be non-null; the same object is kept for getResult().
        super(r.getMessage(), cause);
        result = r;
    }
    public IabResult getResult() { return result; }
}
