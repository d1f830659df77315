package com.allenex.example.plugins;

import com.allenex.example.Element;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;

import java.util.ArrayList;

/**
 * The methods of a class; through this group a class finds its subparts.
 */
public class MethodGroup extends GroupBuilder {

	public MethodGroup() {
		super(method_group, "methods of a class", class_et);
	}

	public ArrayList<AbstractEntityInterface> buildGroup(AbstractEntityInterface entity) {
		// Returns the element's own parts list, not a copy. GroupEntity keeps it as is, so adding
		// to the group adds a part.
		return ((Element) entity).getParts();
	}
}
