/*
 * Reverses the delegation of GroupBuilder: subclasses implement buildGroupEntity, and buildGroup
 * returns the elements of that GroupEntity.
 */
package com.allenex.metameta.abstractions.plugins.groups;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;

import java.util.ArrayList;

public abstract class GroupEntityBuilder extends  GroupBuilder{

	public GroupEntityBuilder(String name, String desc,
			String entityTypeName) {
		super(name,desc,entityTypeName);
	}

	public GroupEntityBuilder(String name, String desc,
			String[] entityTypeNames) {
		super(name, desc, entityTypeNames);
	}

	public ArrayList buildGroup(AbstractEntityInterface orig) {
		return buildGroupEntity(orig).getElements();
	}
	
	/**
	 * Redeclared abstract so subclasses must replace the inherited version, which calls buildGroup
	 * and would loop back here.
	 */
	public abstract GroupEntity buildGroupEntity(AbstractEntityInterface orig); 

}
