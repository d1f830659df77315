/*
 * Orders entities by the Name of their containing entity, which is found through the supertype
 * name of each entity's type. Both containers need a String Name value, and the names are compared
 * case-sensitively by String.compareTo.
 */
package com.allenex.metameta.utils.comparators;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;

import java.util.Comparator;

public class ContainerNameComparator implements Comparator {

	public int compare(Object arg0, Object arg1) {
		AbstractEntityInterface ti0 = (AbstractEntityInterface) arg0;
		AbstractEntityInterface ti1 = (AbstractEntityInterface) arg1;
		String super0 = ti0.getEntityType().getSupertypeName();
		String super1 = ti1.getEntityType().getSupertypeName();
		AbstractEntityInterface p0 = ti0.belongsTo(super0);
		AbstractEntityInterface p1 = ti1.belongsTo(super1);
		String propName = "Name";
		String pr0 = (String) p0.getProperty(propName).getValue();
		String pr1 = (String) p1.getProperty(propName).getValue();
		return pr0.compareTo(pr1);
	}

}
