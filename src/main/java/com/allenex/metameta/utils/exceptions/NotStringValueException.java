/*
 * Bare unchecked exception: it defines no constructors, fields or methods.
 */
package com.allenex.metameta.utils.exceptions;

public class NotStringValueException extends RuntimeException {

}
