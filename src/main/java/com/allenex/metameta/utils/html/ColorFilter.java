/*
 * Records which entities should be highlighted on each of two trees, and answers which highlight
 * code applies to a given entity. Warning and info entities are kept in a separate group per tree,
 * while accessed entities are kept for the right tree only. The add methods without a tree
 * argument add to both trees. getColorForEntity checks warning before info before accessed, so an
 * entity in several groups gets the first match.
 */
package com.allenex.metameta.utils.html;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;

import java.util.ArrayList;

public class ColorFilter {
	
	/**
	 * The same int constants serve both as tree selectors (0 and 1) and as the returned highlight
	 * codes (2, 3 and 4).
	 */
	public static final int LEFT_TREE = 0;
	public static final int RIGHT_TREE = 1;
	public static final int WARNING = 2;
	public static final int INFO = 3;
	public static final int ACCESSED = 4;
	
	private GroupEntity warningLeftTreeEntities = new GroupEntity(new ArrayList<AbstractEntityInterface>());
	private GroupEntity warningRightTreeEntities = new GroupEntity(new ArrayList<AbstractEntityInterface>());
	private GroupEntity accessedBlueRightTreeEntities = new GroupEntity(new ArrayList<AbstractEntityInterface>());
	private GroupEntity infoLeftTreeEntities = new GroupEntity(new ArrayList<AbstractEntityInterface>());
	private GroupEntity infoRightTreeEntities = new GroupEntity(new ArrayList<AbstractEntityInterface>());
	

	public ColorFilter() {
	}
	/**
	 * @param entities
	 * @param treeToMark 0 - Left tree (who) marked; 1 - right tree
	 * (what) marked
	 */
	public void addAccessedBlueEntities(GroupEntity entities, int treeToMark) {
		// A LEFT_TREE or any other tree value is ignored, because only the right tree keeps
		// accessed entities.
		if (treeToMark == RIGHT_TREE) {
			accessedBlueRightTreeEntities.addAll(entities);
		}
	}
	
	/**
	 * A tree value other than LEFT_TREE or RIGHT_TREE adds nothing, with no error.
	 */
	public void addWarningEntities(GroupEntity entities, int treeToMark) {
		if (treeToMark == LEFT_TREE) {
			warningLeftTreeEntities.addAll(entities);
		} else if (treeToMark == RIGHT_TREE) {
			warningRightTreeEntities.addAll(entities);
		}
	}
	
	public void addWarningEntity(AbstractEntityInterface colorEntity, int treeToMark) {
		if (treeToMark == LEFT_TREE) {
			warningLeftTreeEntities.add(colorEntity);
		} else if (treeToMark == RIGHT_TREE) {
			warningRightTreeEntities.add(colorEntity);
		}
	}
	
	public void addWarningEntities(GroupEntity entities) {
		addWarningEntities(entities,LEFT_TREE);
		addWarningEntities(entities,RIGHT_TREE);
	}
	
	public void addWarningEntity(AbstractEntityInterface colorEntity) {
		addWarningEntity(colorEntity,LEFT_TREE);
		addWarningEntity(colorEntity,RIGHT_TREE);
	}
	
	public void addInfoEntities(GroupEntity entities, int treeToMark) {
		if (treeToMark == LEFT_TREE) {
			infoLeftTreeEntities.addAll(entities);
		} else if (treeToMark == RIGHT_TREE) {
			infoRightTreeEntities.addAll(entities);
		}
	}
	
	public void addInfoEntity(AbstractEntityInterface colorEntity, int treeToMark) {
		if (treeToMark == LEFT_TREE) {
			infoLeftTreeEntities.add(colorEntity);
		} else if (treeToMark == RIGHT_TREE) {
			infoRightTreeEntities.add(colorEntity);
		}
	}
	
	public void addInfoEntities(GroupEntity entities) {
		addInfoEntities(entities,LEFT_TREE);
		addInfoEntities(entities,RIGHT_TREE);
	}
	
	public void addInfoEntity(AbstractEntityInterface colorEntity) {
		addInfoEntity(colorEntity,LEFT_TREE);
		addInfoEntity(colorEntity,RIGHT_TREE);
	}
	
	/**
	 * Example: an entity added with addWarningEntity(e) and also through addAccessedBlueEntities
	 * on the right tree gives WARNING (2) for RIGHT_TREE, since the warning group is checked
	 * first.
	 */
	public int getColorForEntity(AbstractEntityInterface entity, int treeNotMarked) {
		if (treeNotMarked == LEFT_TREE) {
			if (warningLeftTreeEntities.isInGroup(entity)) {
				return WARNING;
			} else if (infoLeftTreeEntities.isInGroup(entity)) {
				return INFO;
			}
		}
		if (treeNotMarked == RIGHT_TREE) {
			if (warningRightTreeEntities.isInGroup(entity)) {
				return WARNING;
			} else if (infoRightTreeEntities.isInGroup(entity)) {
				return INFO;
			} else if (accessedBlueRightTreeEntities.isInGroup(entity)) {
				return ACCESSED;
			}
		}
		// -1 means no highlight; it is also the result for any tree value other than 0 or 1.
		return -1;
	}
	
	/**
	 * This overload always checks the left tree, where ACCESSED can never be returned.
	 */
	public int getColorForEntity(AbstractEntityInterface entity) {
		return getColorForEntity(entity,LEFT_TREE);
	}
	
	public GroupEntity getInfoEntities() {
		// Combines both trees' info groups; warning and accessed entities are not part of the
		// result.
		return infoLeftTreeEntities.union(infoRightTreeEntities);
	}
}
