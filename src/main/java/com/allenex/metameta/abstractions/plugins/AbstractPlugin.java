/*
 * Base class for plugins, holding one Descriptor made from a name, info text and entity type
 * names; because it implements the four constant interfaces, its subclasses can use those names
 * unqualified.
 */
package com.allenex.metameta.abstractions.plugins;

import java.io.Serializable;

public class AbstractPlugin implements Serializable,
		EntityTypeConstants, PropertyConstants, FilterConstants, GroupConstants {

	private Descriptor theDescriptor;

	public AbstractPlugin(Descriptor theDescriptor) {
		this.theDescriptor = theDescriptor;
	}

	public AbstractPlugin(String name, String info, String entityTypeName) {
		this(new Descriptor(name, info, entityTypeName));
	}

	public AbstractPlugin(String name) {
		// The one-name form still produces a one-element entity type array, and its only entry is
		// the empty string.
		this(new Descriptor(name, "", ""));
	}

	public AbstractPlugin(String name, String info, String[] entityTypeNames) {
		this(new Descriptor(name, info, entityTypeNames));
	}

	public Descriptor getDescriptorObject() {
		return this.theDescriptor;
	}

}
