package com.allenex.metameta.abstractions.plugins.groups;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;

import java.util.ArrayList;

/**
 * Builds a group of entities starting from a given entity.
 */
public interface ImplementationGroupBuilder {
	/**
	 * Returns a raw ArrayList, so this signature does not fix the element type.
	 */
	public ArrayList createGroupFromEntity(AbstractEntityInterface parentEntity);

}
