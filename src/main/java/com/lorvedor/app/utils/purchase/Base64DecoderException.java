/*
 * Checked exception with no members of its own; callers must catch or declare it.
 */
package com.lorvedor.app.utils.purchase;

@SuppressWarnings("serial")
public class Base64DecoderException extends Exception {

}
