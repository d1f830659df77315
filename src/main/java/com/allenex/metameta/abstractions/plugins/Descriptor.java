/*
 * Serializable record of a plugin's name, info text and entity type names. The single-name
 * constructors wrap the name in a one-element array, so both getters read the same field.
 */
package com.allenex.metameta.abstractions.plugins;

import java.io.Serializable;

public class Descriptor implements Serializable {

	private String name;
	private String info;

	private String[] entityTypeName;

	public Descriptor(String name, String info, String entityTypeName) {
		this.name = name;
		this.info = info;
		this.entityTypeName = new String[1];
		this.entityTypeName[0] = entityTypeName;
	}

	public Descriptor(String name, String info, String[] entityTypeName) {
		this.name = name;
		this.info = info;
		this.entityTypeName = entityTypeName;
	}

	public Descriptor(String name, String entityTypeName) {
		this(name, "", entityTypeName);
	}

	public Descriptor(String name, String[] entityTypeNames) {
		this(name, "", entityTypeNames);
	}

	public String getName() {
		return this.name;
	}

	public String getInfo() {
		return this.info;
	}

	public String getEntityTypeName() {
		// Returns only the first element. An empty array passed to the array constructor makes
		// this throw ArrayIndexOutOfBoundsException, and a null array makes it throw
		// NullPointerException.
		return this.entityTypeName[0];
	}

	public String[] getAllEntityTypeNames() {
		// Returns the stored array itself, so any change a caller makes to it shows up in this
		// descriptor.
		return this.entityTypeName;
	}

	public void setName(String name) {
		this.name = name;
	}

}
