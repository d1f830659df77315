/*
 * A filtering rule named "is big" for methods, which passes a method whose LOC property is greater
 * than ten.
 */
package com.allenex.example.plugins;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.Descriptor;
import com.allenex.metameta.abstractions.plugins.filters.FilteringRule;

/**
 * A method of more than ten lines of code.
 */
public class BigMethod extends FilteringRule {

	public BigMethod() {
		super(new Descriptor("is big", method_et));
	}

	public boolean applyFilterImpl(AbstractEntityInterface entity) {
		// The test is strictly greater, so a method of 12 lines passes and one of exactly 10 does
		// not.
		return entity.getNumericalPropertyAsDouble(LOC) > 10;
	}
}
