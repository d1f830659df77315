/*
 * Filter variant whose real test takes an extra parameter, such as a threshold, through the
 * two-argument apply.
 */
package com.allenex.metameta.abstractions.plugins.operators;

import com.allenex.metameta.abstractions.entities.ResultEntity;

public abstract class FilteringOperatorWithThresholds extends FilteringOperator {

	public FilteringOperatorWithThresholds(String name, String type) {
		super(name, type);
	}

	@Override
	public boolean apply(ResultEntity r) {
		// The one-argument form rejects every entity.
		return false;
	}

	public abstract boolean apply(ResultEntity r, Object p);
}
