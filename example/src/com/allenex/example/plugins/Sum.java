/*
 * An aggregation operator named "sum" that adds up the Double values of a list of results.
 */
package com.allenex.example.plugins;

import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.abstractions.plugins.operators.AggregationOperator;

import java.util.ArrayList;

/**
 * The sum of numerical results, as in "sum_LOC".
 */
public class Sum extends AggregationOperator {

	public Sum() {
		super("sum");
	}

	public ResultEntity aggregate(ArrayList list) {
		// An empty list sums to 0.0; the values 12.0 and 30.0 give 42.0.
		double sum = 0;
		for (Object result : list)
			sum += (Double) ((ResultEntity) result).getValue();
		return new ResultEntity(sum);
	}
}
