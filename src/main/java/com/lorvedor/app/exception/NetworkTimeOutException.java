package com.lorvedor.app.exception;

/**
 * This class represents the error that server takes too long time to response.
 *
 */

public class NetworkTimeOutException extends NetworkException {

}
