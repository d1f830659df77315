/*
 * Sorts entities in descending order of a Double property named by metric.
 */
package com.allenex.metameta.utils.comparators;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;

import java.util.Comparator;

public class MetricsValueComparator implements Comparator {

	private String metric = "";

	public MetricsValueComparator(String metric) {
		super();
		this.metric = metric;
	}

	public int compare(Object arg0, Object arg1) {
		AbstractEntityInterface ti0 = (AbstractEntityInterface) arg0;
		AbstractEntityInterface ti1 = (AbstractEntityInterface) arg1;
		double dpr0 = (Double) ti0.getProperty(metric).getValue();
		double dpr1 = (Double) ti1.getProperty(metric).getValue();
		// The arguments are swapped so that larger values come first, for example 3.0 before 1.5.
		return Double.compare(dpr1, dpr0);
	}

}
