/*
 * Declares an annotation carrying one required string element, name.
 */
package com.allenex.metameta.abstractions.plugins;

public @interface AnalysisDescription {
	String name();
}
