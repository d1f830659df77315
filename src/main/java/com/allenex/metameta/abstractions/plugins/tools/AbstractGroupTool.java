/*
 * Base for plugins that act on a whole GroupEntity with an extra parameter and return nothing.
 */
package com.allenex.metameta.abstractions.plugins.tools;

import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.abstractions.plugins.AbstractPlugin;
import com.allenex.metameta.abstractions.plugins.Descriptor;

public abstract class AbstractGroupTool extends AbstractPlugin {

	/**
	 * A single attributes string goes to AbstractPlugin's three-argument constructor, while an
	 * array is wrapped in a Descriptor.
	 */
	public AbstractGroupTool(String name, String type, String attributes) {
		super(name, type, attributes);
	}

	public AbstractGroupTool(String name, String type, String[] attributes) {
		super(new Descriptor(name, type, attributes));
	}

	public abstract void run(GroupEntity e, Object p);
}
