package com.lorvedor.app.exception;

/**
 * This class represents the error that data might be corrupted.
 *
 */

public class DataCorruptionException extends Exception {
}
