/*
 * Base for plugins that compute, for a given entity, a list of related entities forming its group.
 * Subclasses implement buildGroup; buildTestGroup simply delegates to it, and buildGroupEntity
 * wraps its result in a GroupEntity.
 */
package com.allenex.metameta.abstractions.plugins.groups;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.abstractions.plugins.AbstractPlugin;
import com.allenex.metameta.abstractions.plugins.Descriptor;

import java.util.ArrayList;

/**
 * 
 * <p>
 * Represents an abstract implementation of a computation of the group associated
 * with a given entity
 * </p>
 *  
 */
public abstract class GroupBuilder extends AbstractPlugin {

	private static final long serialVersionUID = 5432982273694543757L;

	/** An empty group */
	protected static ArrayList<AbstractEntityInterface> emptyGroup = new ArrayList<>();

	public GroupBuilder(String name, String desc, String entityTypeName) {
		super(name, desc, entityTypeName);
	}

	public GroupBuilder(String name, String desc, String[] entityTypeNames) {
		super(new Descriptor(name, desc, entityTypeNames));
	}

	public abstract ArrayList<AbstractEntityInterface> buildGroup(AbstractEntityInterface entity);

	public ArrayList<AbstractEntityInterface> buildTestGroup(AbstractEntityInterface entity) {
		return buildGroup(entity);
	}
	
	/**
	 * Calls buildGroup, so a subclass whose buildGroup calls back into this method must also
	 * override this one, or the two calls would recurse.
	 */
	public GroupEntity buildGroupEntity(AbstractEntityInterface entity){
		return new GroupEntity(buildGroup(entity));
	}


}
