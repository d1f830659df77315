/*
 * Filtering rule that accepts an entity only when the container it belongs to, looked up by the
 * given container type, is the very container object passed to the constructor.
 */
package com.allenex.metameta.abstractions.entities;

import com.allenex.metameta.abstractions.plugins.Descriptor;
import com.allenex.metameta.abstractions.plugins.filters.FilteringRule;

class InThisContainer extends FilteringRule {

	private static final long serialVersionUID = -2263740183737122497L;
	private AbstractEntityInterface aContainer;
    private String containerName;

    public InThisContainer(final AbstractEntityInterface container, final String containerType) {
        // The descriptor's name joins the container's name and type, and the array of entity kinds
        // is passed along with it.
        super(new Descriptor("InThisContainer " + container.getName() + " " + containerType, new String[]{"method", "function", "attribute", "variable", "class"}));
        aContainer = container;
        containerName = containerType;
    }

    public boolean applyFilterImpl(final AbstractEntityInterface entityToCheck) {
        // Compares by reference, not equals, so another object with the same name does not match,
        // and a null from belongsTo never matches because the constructor already dereferenced the
        // container.
        if (entityToCheck.belongsTo(containerName) == aContainer) {
            return true;
        } else {
            return false;
        }
    }
}
