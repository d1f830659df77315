/*
 * Combines two filtering rules into one that accepts an entity when either accepts it. Its
 * descriptor is named "(A or B)" and covers the union of both rules' entity types, so it applies
 * wherever at least one inner rule does.
 */
package com.allenex.metameta.abstractions.plugins.filters.composed;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.Descriptor;
import com.allenex.metameta.abstractions.plugins.filters.FilteringRule;

public class OrComposedFilteringRule extends FilteringRule {

	private static final long serialVersionUID = -1355193569641912005L;

	private FilteringRule firstFilter;
	private FilteringRule secondFilter;

	/**
	 * Both arguments are dereferenced for their descriptors before being stored, so passing null
	 * throws a NullPointerException here.
	 */
	public OrComposedFilteringRule(FilteringRule firstFilter,
			FilteringRule secondFilter) {
		super(new Descriptor("(" + firstFilter.getDescriptorObject().getName()
				+ " or " + secondFilter.getDescriptorObject().getName() + ")",
				firstFilter.getUnionofEntityTypeNames(secondFilter)));
		this.firstFilter = firstFilter;
		this.secondFilter = secondFilter;
	}

	@Override
	public boolean applyFilterImpl(AbstractEntityInterface entity) {
		if (firstFilter == null || secondFilter == null)
			return false;

		// The || stops as soon as the first rule accepts, so the second rule is skipped in that
		// case.
		if (firstFilter.applyFilter(entity) || secondFilter.applyFilter(entity)) {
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
