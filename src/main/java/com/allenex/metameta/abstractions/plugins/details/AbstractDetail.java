/*
 * Base for detail plugins: subclasses implement compute to derive a ResultEntity from a given
 * entity, and the constructors fix which entity types the plugin applies to, either by a single
 * name or as an array wrapped in a Descriptor.
 */
package com.allenex.metameta.abstractions.plugins.details;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.abstractions.plugins.AbstractPlugin;
import com.allenex.metameta.abstractions.plugins.Descriptor;

/**
 * <p>
 * Generic class factoring out behavior of details
 * </p>
 * 
 */
public abstract class AbstractDetail extends AbstractPlugin {


	public AbstractDetail(String name, String desc, String entityTypeName) {
		super(name, desc, entityTypeName);
	}

	public AbstractDetail(String name, String desc, String[] eligibleClassesArray) {
		super(new Descriptor(name, desc, eligibleClassesArray));
	}

	public abstract ResultEntity compute(AbstractEntityInterface dest);
}
