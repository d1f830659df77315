package com.allenex.example;

import com.allenex.metameta.abstractions.entities.AbstractEntity;
import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.managers.EntityTypeManager;

import java.util.ArrayList;

/**
 * An element of the example's model: a package, a class or a method, with its container, its
 * parts and its lines of code.
 */
public class Element extends AbstractEntity {

	private String name;
	private Element container;
	private double linesOfCode;
	private ArrayList<AbstractEntityInterface> parts = new ArrayList<AbstractEntityInterface>();

	/**
	 * A null entity type here means the name is not registered.
	 */
	public Element(String entityType, String name, Element container, double linesOfCode) {
		super(EntityTypeManager.getEntityTypeForName(entityType));
		this.name = name;
		this.container = container;
		this.linesOfCode = linesOfCode;
		// The container must be built before its parts, because each part adds itself to the
		// container's list.
		if (container != null)
			container.parts.add(this);
	}

	public String getName() {
		return name;
	}

	public Element getContainer() {
		return container;
	}

	public double getLinesOfCode() {
		return linesOfCode;
	}

	/**
	 * Returns the live list, and MethodGroup hands out this very list.
	 */
	public ArrayList<AbstractEntityInterface> getParts() {
		return parts;
	}
}
