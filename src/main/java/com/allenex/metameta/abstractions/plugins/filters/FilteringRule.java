package com.allenex.metameta.abstractions.plugins.filters;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.AbstractPlugin;
import com.allenex.metameta.abstractions.plugins.Descriptor;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Base for plug-ins that decide whether an entity passes a named condition. A rule applies only to
 * the entity types its descriptor names.
 */
public abstract class FilteringRule extends AbstractPlugin {

	public FilteringRule(Descriptor theDescriptor) {
		super(theDescriptor);
	}

	public abstract boolean applyFilterImpl(AbstractEntityInterface entity);

	/**
	 * False for an entity whose type the rule does not name; otherwise the rule's own decision.
	 */
	public boolean applyFilter(AbstractEntityInterface entity) {
		// The type is matched by name against this rule's descriptor, so a type never named always
		// gives false.
		if (!entityTypeNames().contains(entity.getEntityType().getName()))
			return false;
		return applyFilterImpl(entity);
	}

	public String[] getIntersectionofEntityTypeNames(FilteringRule other) {
		// Keeps this rule's order and drops duplicates: {method} with {method, attribute} gives
		// {method}.
		LinkedHashSet<String> names = new LinkedHashSet<String>(entityTypeNames());
		names.retainAll(other.entityTypeNames());
		return names.toArray(new String[0]);
	}

	/**
	 * This rule's names come first: {method} with {method, attribute} gives {method, attribute}.
	 */
	public String[] getUnionofEntityTypeNames(FilteringRule other) {
		LinkedHashSet<String> names = new LinkedHashSet<String>(entityTypeNames());
		names.addAll(other.entityTypeNames());
		return names.toArray(new String[0]);
	}

	private List<String> entityTypeNames() {
		return Arrays.asList(getDescriptorObject().getAllEntityTypeNames());
	}
}
