package com.lorvedor.app.exception;

/**
 * This class represents the error that when internet is not connect.
 *
 */

public class NoInternetException extends NetworkException {
}
