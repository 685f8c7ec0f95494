package com.lorvedor.app.exception;

/**
 * This class represents the errors from server side
 *
 */

public class ServerErrorException extends NetworkException {
    // error message
    public String message;

    /**
     * Overrides the inherited message with the public field, which stays null until assigned.
     */
    public String getMessage() {
        return message;
    }
}
