/*
 * Orders entities by their String Name property, lexicographically and case-sensitively. Both
 * arguments must be AbstractEntityInterface, or the casts throw ClassCastException.
 */
package com.allenex.metameta.utils.comparators;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;

import java.util.Comparator;

public class EntityNameComparator implements Comparator {

	public int compare(Object arg0, Object arg1) {
		AbstractEntityInterface ti0 = (AbstractEntityInterface) arg0;
		AbstractEntityInterface ti1 = (AbstractEntityInterface) arg1;
		String propName = "Name";
		return ((String) ti0.getProperty(propName).getValue())
				.compareTo((String) ti1.getProperty(propName).getValue());
	}

}
