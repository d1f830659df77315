/*
 * Inverts a single filtering rule; the result is named "(not A)" and applies to the same entity
 * types as the inner rule.
 */
package com.allenex.metameta.abstractions.plugins.filters.composed;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.Descriptor;
import com.allenex.metameta.abstractions.plugins.filters.FilteringRule;

public class NotComposedFilteringRule extends FilteringRule {

	private FilteringRule firstFilter;

	public NotComposedFilteringRule(FilteringRule firstFilter) {
		super(new Descriptor("(not " + firstFilter.getDescriptorObject().getName() + ")", firstFilter
				.getDescriptorObject().getAllEntityTypeNames()));
		this.firstFilter = firstFilter;
	}

	@Override
	public boolean applyFilterImpl(AbstractEntityInterface entity) {
		// A missing inner rule yields false rather than true, so clearing it through the setter
		// makes applyFilterImpl return false for every entity instead of a negation.
		if (firstFilter == null)
			return false;
		return firstFilter.applyFilter(entity) ? false : true;
	}

	public FilteringRule getFirstFilter() {
		return firstFilter;
	}

	public void setFirstFilter(FilteringRule filter) {
		firstFilter = filter;
	}

}
