package com.lorvedor.app.exception;

/**
 * The class represents the error occurs during the application execution.
 */

public class ApplicationErrorException extends Exception {
    public String message;

    /**
     * Returns the public field rather than the superclass message, so this is null unless a caller
     * assigns message.
     */
    public String getMessage() {
        return message;
    }
}
