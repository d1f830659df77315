package com.allenex.metameta.utils.comparators;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;

import java.util.Comparator;

/**
 * Sorts entities by the given metric, largest first; values must be Doubles.
 */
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
		// The difference is truncated to int, so values less than 1 apart compare as equal, e.g.
		// 2.7 and 2.1 give 0.
		return (int) (dpr1 - dpr0);
	}

}
