/*
 * Unchecked exception with no message, cause or fields of its own.
 */
package com.allenex.metameta.utils.exceptions;

public class NotBooleanValueException extends RuntimeException {

}
