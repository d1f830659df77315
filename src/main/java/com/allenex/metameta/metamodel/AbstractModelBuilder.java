package com.allenex.metameta.metamodel;

import java.util.HashMap;

/**
 * Builds the entities of a model; a caller hands a subclass to MetaModel.createFrom.
 */
public abstract class AbstractModelBuilder {

	/** Entities and groups by address, filled by the builder and by MetaModel */
	protected HashMap addressMap = new HashMap();

	public abstract void buildModel();

	public HashMap getAddressMap() {
		return addressMap;
	}

	/**
	 * Empties the address map; a subclass may free more.
	 */
	public void cleanModel() {
		// Only the map is emptied; the entities are still reachable from wherever else they are
		// held.
		addressMap.clear();
	}
}
