package com.allenex.metameta.abstractions.plugins.properties;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.ResultEntity;

/**
 * Computes a property of an entity and returns it as a result entity.
 */
public interface ImplementationPropertyComputer {
	/**
	 * Takes any entity through its abstract interface and yields a single ResultEntity.
	 */
	public ResultEntity computeProperty(AbstractEntityInterface theEntity);

}
