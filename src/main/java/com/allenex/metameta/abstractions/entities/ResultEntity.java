package com.allenex.metameta.abstractions.entities;

import com.allenex.metameta.abstractions.managers.EntityTypeManager;
import com.allenex.metameta.abstractions.plugins.operators.AggregationOperator;

import java.util.ArrayList;

/**
 * The value of a computed property: a number, a string, a boolean, an entity or a list of results.
 * Numbers are of entity type "numerical" and strings of "string"; any other value is an
 * "abstract entity".
 */
public class ResultEntity extends AbstractEntity {

	private Object value;

	public ResultEntity(Object value) {
		// Integers and doubles are both "numerical". Booleans, entities, lists and null are
		// "abstract entity". The type is null if the names are not yet registered.
		super(EntityTypeManager.getEntityTypeForName(value instanceof Number ? "numerical"
				: value instanceof String ? "string" : "abstract entity"));
		this.value = value;
	}

	public Object getValue() {
		return value;
	}

	/**
	 * Returns the list value, or null when the value is not a list.
	 */
	@SuppressWarnings("unchecked")
	public ArrayList<AbstractEntityInterface> getValueAsCollection() {
		// Only an ArrayList counts as a list; any other collection is a single value.
		if (value instanceof ArrayList)
			return (ArrayList<AbstractEntityInterface>) value;
		return null;
	}

	/**
	 * Aggregates the values through the operator attached under that name to the type of the
	 * values (the first one of a list, or this result for a single value); null when there is no
	 * such operator or no value.
	 */
	public ResultEntity aggregate(String operator) {
		ArrayList<AbstractEntityInterface> values = getValueAsCollection();
		// A single value is aggregated as a one-entry list that holds this result.
		if (values == null) {
			values = new ArrayList<AbstractEntityInterface>();
			values.add(this);
		}
		if (values.isEmpty() || values.get(0).getEntityType() == null)
			return null;
		// Only the first entry's type is consulted, so the operator of a mixed list depends on its
		// order.
		AggregationOperator theOperator = values.get(0).getEntityType().findAggregationOperator(operator);
		if (theOperator == null)
			return null;
		return theOperator.aggregate(values);
	}
}
