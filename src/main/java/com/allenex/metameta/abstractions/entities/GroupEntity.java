package com.allenex.metameta.abstractions.entities;

import com.allenex.metameta.abstractions.managers.EntityTypeManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;

/**
 * An ordered list of entities that is itself an entity: it has properties and groups of its own,
 * and the groups and properties of its elements can be collected through it. Every operation but
 * add and addAll returns a new group. A locked group refuses new elements.
 */
public class GroupEntity extends AbstractEntity {

	private ArrayList<AbstractEntityInterface> elements;
	/**
	 * Once set, the lock is never cleared. Only add and addAll check it, and getElements returns
	 * that same list.
	 */
	private boolean locked = false;

	/**
	 * A group of entity type "group" that holds the given list itself, not a copy.
	 */
	public GroupEntity(ArrayList<AbstractEntityInterface> elements) {
		// Later changes to the given list show in the group, and the other way round.
		super(EntityTypeManager.getEntityTypeForName("group"));
		this.elements = elements;
	}

	/**
	 * An empty group of the given type.
	 */
	public GroupEntity(EntityType type) {
		super(type);
		this.elements = new ArrayList<AbstractEntityInterface>();
	}

	/**
	 * Returns the live list of the elements.
	 */
	public ArrayList<AbstractEntityInterface> getElements() {
		return elements;
	}

	public int size() {
		return elements.size();
	}

	public AbstractEntityInterface getElementAt(int index) {
		return elements.get(index);
	}

	public Iterator<AbstractEntityInterface> iterator() {
		return elements.iterator();
	}

	public boolean isInGroup(AbstractEntityInterface entity) {
		return elements.contains(entity);
	}

	public void setLock() {
		locked = true;
	}

	/**
	 * Nothing is checked for duplicates or null.
	 */
	public void add(AbstractEntityInterface entity) {
		checkNotLocked();
		elements.add(entity);
	}

	public void addAll(GroupEntity group) {
		checkNotLocked();
		elements.addAll(group.elements);
	}

	private void checkNotLocked() {
		if (locked)
			throw new IllegalStateException("A locked group cannot be changed.");
	}

	/**
	 * Each element once, in the order it was first seen.
	 */
	public GroupEntity distinct() {
		// Equality follows equals and hashCode; for example [a, b, a] gives [a, b].
		return new GroupEntity(new ArrayList<AbstractEntityInterface>(new LinkedHashSet<AbstractEntityInterface>(elements)));
	}

	/**
	 * The elements of this group, then those of the other group that are not already in it.
	 */
	public GroupEntity union(GroupEntity other) {
		// Copies this group's list so the group stays unchanged. Duplicates already here remain:
		// [a, a] with [a, b] gives [a, a, b].
		GroupEntity result = new GroupEntity(new ArrayList<AbstractEntityInterface>(elements));
		for (AbstractEntityInterface element : other.elements) {
			if (!result.isInGroup(element))
				result.add(element);
		}
		return result;
	}

	/**
	 * The elements that satisfy the named filter.
	 */
	public GroupEntity applyFilter(String filterName) {
		ArrayList<AbstractEntityInterface> result = new ArrayList<AbstractEntityInterface>();
		for (AbstractEntityInterface element : elements) {
			if (element.satisfiesCondition(filterName))
				result.add(element);
		}
		return new GroupEntity(result);
	}

	/**
	 * The container of the given type of each element; elements without one are left out.
	 */
	public GroupEntity belongsTo(String relation) {
		ArrayList<AbstractEntityInterface> result = new ArrayList<AbstractEntityInterface>();
		for (AbstractEntityInterface element : elements) {
			// Nothing is merged: two methods of Order give [Order, Order].
			AbstractEntityInterface container = element.belongsTo(relation);
			if (container != null)
				result.add(container);
		}
		return new GroupEntity(result);
	}

	/**
	 * The entities that the given property of the elements holds; a list value gives all its
	 * entities.
	 */
	public GroupEntity getPropertyAsGroup(String property, boolean distinct) {
		ArrayList<AbstractEntityInterface> result = new ArrayList<AbstractEntityInterface>();
		for (AbstractEntityInterface element : elements) {
			ResultEntity value = element.getProperty(property);
			if (value == null)
				continue;
			// A list value is checked first and its entries are taken as they are. A number or
			// string value adds nothing.
			if (value.getValueAsCollection() != null)
				result.addAll(value.getValueAsCollection());
			else if (value.getValue() instanceof AbstractEntityInterface)
				result.add((AbstractEntityInterface) value.getValue());
		}
		GroupEntity group = new GroupEntity(result);
		return distinct ? group.distinct() : group;
	}

	/**
	 * The groups of that name of every element, one after the other.
	 */
	public GroupEntity getSimpleGroup(String groupName, boolean test) {
		GroupEntity result = new GroupEntity(new ArrayList<AbstractEntityInterface>());
		for (AbstractEntityInterface element : elements) {
			// The groups are joined in element order, and duplicates are kept.
			result.addAll(element.getSimpleGroup(groupName, test));
		}
		return result;
	}

	/**
	 * The group's own result when it has one; else the flat list of the elements' results (a list
	 * result gives its entries, a single result itself), or null when no element has one.
	 */
	public ResultEntity getProperty(String propertyName) {
		// A result cached on the group itself hides its elements' results.
		ResultEntity own = super.getProperty(propertyName);
		if (own != null)
			return own;
		ArrayList<AbstractEntityInterface> results = new ArrayList<AbstractEntityInterface>();
		for (AbstractEntityInterface element : elements) {
			ResultEntity result = element.getProperty(propertyName);
			if (result == null)
				continue;
			// Lists are flattened one level; a single result is added as the ResultEntity itself.
			// For example, LOC over two methods gives [12.0, 30.0], which aggregate("sum") turns
			// into 42.
			if (result.getValueAsCollection() != null)
				results.addAll(result.getValueAsCollection());
			else
				results.add(result);
		}
		// Null rather than an empty list, so callers must check.
		if (results.isEmpty())
			return null;
		return new ResultEntity(results);
	}
}
