/*
 * Combines two filtering rules into one that accepts an entity only when both accept it. The
 * constructor names the result "(A and B)" from the inner descriptor names and limits it to the
 * entity types common to both rules; the setters can later replace either inner rule.
 */
package com.allenex.metameta.abstractions.plugins.filters.composed;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.Descriptor;
import com.allenex.metameta.abstractions.plugins.filters.FilteringRule;

public class AndComposedFilteringRule extends FilteringRule {

	private FilteringRule firstFilter;
	private FilteringRule secondFilter;

	public AndComposedFilteringRule(FilteringRule firstFilter, FilteringRule secondFilter) {
		super(new Descriptor("(" + firstFilter.getDescriptorObject().getName() + " and "
				+ secondFilter.getDescriptorObject().getName() + ")", firstFilter
				.getIntersectionofEntityTypeNames(secondFilter)));
		this.firstFilter = firstFilter;
		this.secondFilter = secondFilter;
	}

	@Override
	public boolean applyFilterImpl(AbstractEntityInterface entity) {
		if (firstFilter == null || secondFilter == null)
			return false;

		// The && short-circuits, so the second rule is not run when the first one rejects the
		// entity.
		if (firstFilter.applyFilter(entity) && secondFilter.applyFilter(entity)) {
			return true;
		} else {
			return false;
		}
	}

	public FilteringRule getFirstFilter() {
		return firstFilter;
	}

	public FilteringRule getSecondFilter() {
		return secondFilter;
	}

	public void setFirstFilter(FilteringRule filter) {
		firstFilter = filter;
	}

	public void setSecondFilter(FilteringRule filter) {
		secondFilter = filter;
	}

}
