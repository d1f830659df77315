/*
 * Unchecked exception with no added state, built only through its default constructor.
 */
package com.allenex.metameta.utils.exceptions;

public class  NotValidResultEntityException extends RuntimeException {

}
