/*
 * Enumerates the source kinds the metamodel handles and maps each one to three labels: a display
 * name, the tag used for metrics, and a longer description.
 */
package com.allenex.metameta.metamodel;

public enum Languages {

	/**
	 * C++
	 */
	TYPE_CPP,

	/**
	 * Pure C
	 */
	TYPE_C,
	
	/**
	 * Results (anyone)
	 */
	TYPE_RESULT,
	
	/**
	 * Java
	 */
	TYPE_JAVA,
	
	/**
	 * C#
	 */
	TYPE_CS,
	
	/**
	 * Klocwork
	 */
	TYPE_KW;
	
	public String getName() {
		switch( this ) {
		case TYPE_CPP:
			return "C++";
		case TYPE_C:
			return "C";
		case TYPE_RESULT:
			return "Result";
		case TYPE_JAVA:
			return "Java";
		case TYPE_CS:
			return "C#";
		case TYPE_KW:
			return "Klocwork";
		}
		// Reached only if a constant is added without a matching case, since all six current
		// constants return above.
		return "UNKNOWN";
	}
	
	public String getMetricDescription() {
		switch( this ) {
		case TYPE_CPP:
			return "CPP";
		case TYPE_C:
			return "C";
		case TYPE_RESULT:
			return "Result";
		case TYPE_JAVA:
			return "JAVA";
		case TYPE_CS:
			// C# shares the Java metric tag.
			return "JAVA";
		case TYPE_KW:
			return "Klocwork";
		}
		return "UNKNOWN";				
	}
	
	public String getDescription() {
		switch( this ) {
		case TYPE_CPP:
			return "C/C++";
		case TYPE_C:
			return "pure C";
		case TYPE_RESULT:
			return "Result file";
		case TYPE_JAVA:
			return "Java";
		case TYPE_CS:
			return "C#";
		case TYPE_KW:
			return "Klocwork";
		}
		return "UNKNOWN";
	}
}
