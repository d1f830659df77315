/*
 * Holds one process-wide metamodel built by an AbstractModelBuilder and remembers which source
 * path it came from. createFrom builds a new model only when none exists or the path changes,
 * closeMetaModel tears it down, and instance exposes the current one. After building, the model
 * adopts the builder's address map, and entities are registered in it under their "address"
 * property.
 */
package com.allenex.metameta.metamodel;

import com.allenex.metameta.abstractions.entities.AbstractEntity;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.abstractions.entities.ResultEntity;
import com.allenex.metameta.abstractions.managers.ResourceManager;

import java.util.HashMap;

public class MetaModel {

	private static MetaModel theMM = null;
	
	/** The path of current model source */
	private static String currentSourcePath;
	
	private AbstractModelBuilder modelBuilder = null;
	
	private HashMap addressMap;

    /**
     * Returns null until createFrom has run, and again after closeMetaModel.
     */
    public static MetaModel instance() {
        return theMM;
    }


    /**
     * Create a MetaModel; the incremental flag is currently ignored
     * @param modelBuilder
     * @param sourcePath - MM source
     * @param incremental
     */
    public static void createFrom(AbstractModelBuilder modelBuilder, String sourcePath, boolean incremental) {
         // Reuses the existing model when the path is unchanged; while a model exists, a null
         // sourcePath throws NullPointerException from compareTo.
         if (theMM == null || currentSourcePath.compareTo(sourcePath) != 0 ) {
        	currentSourcePath = sourcePath;
            theMM = new MetaModel(modelBuilder);
    		theMM.buildModel();
        }
    }

    /**
     * Create a Metamodel
     * @param modelBuilder
     * @param sourcePath
     */
    public static void createFrom(AbstractModelBuilder modelBuilder, String sourcePath) {
        if (theMM == null || currentSourcePath.compareTo(sourcePath) != 0) {
        	currentSourcePath = sourcePath;
            theMM = new MetaModel(modelBuilder);
    		theMM.buildModel();
        }
     }

    
    public static void closeMetaModel() {
        if( theMM != null && theMM.modelBuilder != null ) {
        	theMM.modelBuilder.cleanModel();
        }
        ResourceManager.clearLinksMap();
        // The stored path is kept, but a null theMM forces the next createFrom to rebuild.
        theMM = null;
    }

    
	public MetaModel(AbstractModelBuilder modelBuilder) {
		this.modelBuilder = modelBuilder;
	}

	private void buildModel() {
		// Without a builder, addressMap stays null, so the add methods would then throw
		// NullPointerException.
		if (null != modelBuilder) {
			modelBuilder.buildModel();
			
			// take over the builder's address map
			addressMap = modelBuilder.getAddressMap();
		}
	}

	
    public void addGroupToAddressMap(GroupEntity entity) {
    	ResultEntity address = entity.getProperty("address");
    	if( address != null ) {
    	String identifier = (String) address.getValue();
        // The first entity registered for an identifier wins; a later one with the same address,
        // such as a second "a1", is ignored.
        if (addressMap.get(identifier) == null) {
        	addressMap.put(identifier, entity);
        }
    	}
    }

    public void addEntityToAddressMap(AbstractEntity entity) {
    	ResultEntity address = entity.getProperty("address");
    	if( address != null ) {
    		String identifier = (String) address.getValue();
        // Same first-wins rule as for groups, for any entity type.
        if (addressMap.get(identifier) == null) {
        	addressMap.put(identifier, entity);
        }
    }
}
}
