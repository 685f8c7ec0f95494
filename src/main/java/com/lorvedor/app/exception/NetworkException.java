/*
 * Abstract checked base, so callers can catch every network failure subtype together.
 */
package com.lorvedor.app.exception;

public abstract class NetworkException extends Exception {
}
