package com.allenex.metameta.abstractions.plugins.tools;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;

/**
 * Runs a tool on an entity with the given parameters.
 */

public interface ImplementationEntityTool {
	/**
	 * toolParameters is untyped Object, so each tool decides what it accepts.
	 */
	public void runEntityTool(AbstractEntityInterface theEntity,
			Object toolParameters);
}
