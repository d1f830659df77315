package com.allenex.metameta.abstractions.entities;

import com.allenex.metameta.abstractions.plugins.AbstractPlugin;
import com.allenex.metameta.abstractions.plugins.details.AbstractDetail;
import com.allenex.metameta.abstractions.plugins.filters.FilteringRule;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;
import com.allenex.metameta.abstractions.plugins.operators.AggregationOperator;
import com.allenex.metameta.utils.html.IHTMLContentProvider;

import java.util.HashMap;

/**
 * A kind of entity (system, package, class, method, ...) together with the plug-ins attached to
 * it. Each plug-in is found by the name of its descriptor, in the table of its kind.
 */
public class EntityType {

	private String name;
	/** The name of the type of the entities that contain entities of this type */
	private String supertypeName;

	/**
	 * One table per kind, each keyed by descriptor name. A lookup name must match that name
	 * exactly.
	 */
	private HashMap<String, AbstractDetail> details = new HashMap<String, AbstractDetail>();
	private HashMap<String, GroupBuilder> groups = new HashMap<String, GroupBuilder>();
	private HashMap<String, FilteringRule> filters = new HashMap<String, FilteringRule>();
	private HashMap<String, IHTMLContentProvider> htmlElements = new HashMap<String, IHTMLContentProvider>();
	private HashMap<String, AggregationOperator> operators = new HashMap<String, AggregationOperator>();

	public EntityType(String name, String supertypeName) {
		this.name = name;
		this.supertypeName = supertypeName;
	}

	public String getName() {
		return name;
	}

	/**
	 * Returns the name of the container's type (class for method), or null for a type without
	 * container.
	 */
	public String getSupertypeName() {
		return supertypeName;
	}

	/**
	 * Adds the plug-in under its descriptor name to every table whose kind it has; a later plug-in
	 * with the same name replaces the earlier one.
	 */
	public void attach(AbstractPlugin plugin) {
		// A plug-in of several kinds lands in each matching table. ClassOverview, for example,
		// lands only in htmlElements, since it is neither a detail, a group, a filter nor an
		// operator.
		String pluginName = plugin.getDescriptorObject().getName();
		if (plugin instanceof AbstractDetail)
			details.put(pluginName, (AbstractDetail) plugin);
		if (plugin instanceof GroupBuilder)
			groups.put(pluginName, (GroupBuilder) plugin);
		if (plugin instanceof FilteringRule)
			filters.put(pluginName, (FilteringRule) plugin);
		if (plugin instanceof AggregationOperator)
			operators.put(pluginName, (AggregationOperator) plugin);
		if (plugin instanceof IHTMLContentProvider)
			htmlElements.put(pluginName, (IHTMLContentProvider) plugin);
	}

	/**
	 * Computes the property through the detail attached under its name; null when there is none.
	 */
	public ResultEntity computeProperty(String propertyName, AbstractEntityInterface entity) {
		// For example, LOC finds the LinesOfCode detail on "method". On "class" there is no such
		// detail, so the result is null.
		AbstractDetail detail = details.get(propertyName);
		if (detail == null)
			return null;
		return detail.compute(entity);
	}

	public GroupBuilder findGroup(String groupName) {
		return groups.get(groupName);
	}

	/**
	 * Builds a new group through the builder attached under that name, its test group when test is
	 * true; null when no builder has that name.
	 */
	public GroupEntity buildGroup(String groupName, AbstractEntityInterface entity, boolean test) {
		GroupBuilder builder = findGroup(groupName);
		if (builder == null)
			return null;
		// The new group holds the builder's list itself, so for MethodGroup the group and the
		// element share one list.
		return new GroupEntity(test ? builder.buildTestGroup(entity) : builder.buildGroup(entity));
	}

	public FilteringRule findFilteringRule(String filterName) {
		return filters.get(filterName);
	}

	public IHTMLContentProvider findHTMLElement(String elementName) {
		return htmlElements.get(elementName);
	}

	public AggregationOperator findAggregationOperator(String operatorName) {
		return operators.get(operatorName);
	}
}
