/*
 * Base for plugins that test one ResultEntity at a time and return whether it passes, described by
 * a name and type.
 */
package com.allenex.metameta.abstractions.plugins.operators;

import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.abstractions.plugins.AbstractPlugin;
import com.allenex.metameta.abstractions.plugins.Descriptor;

public abstract class FilteringOperator extends AbstractPlugin {

	public FilteringOperator(String name, String type) {
		super(new Descriptor(name, type));
	}

	public abstract boolean apply(ResultEntity r);
}
