/*
 * Two language kinds with human-readable display names.
 */
package com.allenex.metameta.metamodel;

public enum TypeOfLanguage {

	PROCEDURAL, OBJECT_ORIENTED;

	public String getName() {
		switch (this) {
		case PROCEDURAL:
			return "Procedural";
		case OBJECT_ORIENTED:
			return "Object-Oriented";
		}
		// Reached only for a constant without a case above.
		return "UNKNOWN";
	}
}
