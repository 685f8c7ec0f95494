package com.lorvedor.app.exception;

/**
 * This class represents the error that data cannot be find in
 * the system.
 *
 */

public class DataNotFoundException extends Exception {
}
