/*
 * Unchecked exception that adds no message, cause or state to RuntimeException.
 */
package com.allenex.metameta.utils.exceptions;

public class  NotNumericalValueException extends RuntimeException {

}
