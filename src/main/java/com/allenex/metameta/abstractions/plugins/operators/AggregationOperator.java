/*
 * Base for plugins that reduce a list of values into one ResultEntity through aggregate, each
 * described by a Descriptor built from its name and type.
 */
package com.allenex.metameta.abstractions.plugins.operators;

import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.abstractions.plugins.AbstractPlugin;
import com.allenex.metameta.abstractions.plugins.Descriptor;

import java.util.ArrayList;

public abstract class AggregationOperator extends AbstractPlugin {

	public AggregationOperator(String name) {
		// Without an explicit type, the descriptor type defaults to "numerical".
		super(new Descriptor(name, "numerical"));
	}

	public AggregationOperator(String name, String type) {
		super(new Descriptor(name, type));
	}

	public abstract ResultEntity aggregate(ArrayList list);
}
