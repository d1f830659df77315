package com.allenex.metameta.utils;

/**
 * Two values of the same type.
 */
public class GenericTuple<T> {

	private T first;
	private T second;

	/**
	 * Either value may be null; nothing is checked.
	 */
	public GenericTuple(T first, T second) {
		this.first = first;
		this.second = second;
	}

	public T getFirst() {
		return first;
	}

	public T getSecond() {
		return second;
	}
}
