/*
 * Orders configuration elements descending by their "order" attribute compared as text. ConfigFile
 * uses it to rank resource locations.
 */
package com.allenex.metameta.utils.comparators;

import java.util.Comparator;

import org.eclipse.core.runtime.IConfigurationElement;

public class ExtensionOrderComparatorReverse implements
		Comparator<IConfigurationElement> {

	public int compare(IConfigurationElement o1, IConfigurationElement o2) {
		String s1 = o1.getAttribute("order"), s2 = o2.getAttribute("order");
		return -s1.compareTo(s2);
	}

}
