package com.allenex.metameta.abstractions.managers;

import com.allenex.metameta.abstractions.entities.EntityType;
import com.allenex.metameta.abstractions.plugins.AbstractPlugin;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Process-wide registry of the entity types, by name, in the order they were registered.
 */
public class EntityTypeManager {

	/**
	 * Each entity type name with the name of its container's type; null means no container.
	 */
	private static final String[][] entityTypesWithContainers = {
		{"abstract entity", null}, {"system", null},
		{"subsystem", "system"}, {"package", "system"},
		{"file", "package"}, {"class", "package"}, {"module", "package"}, {"annotation", "package"},
		{"method", "class"}, {"attribute", "class"}, {"annotation instance", "class"},
		{"function", "module"}, {"variable", "module"},
		{"parameter", "method"}, {"local variable", "method"},
		{"group", null}, {"operation", null}, {"capsule", null}, {"history", null},
		{"numerical", null}, {"string", null}};

	/**
	 * Static and shared by every model in the process. The insertion order is the order
	 * getAllSubtypesForName returns.
	 */
	private static LinkedHashMap<String, EntityType> entityTypes = new LinkedHashMap<String, EntityType>();

	/**
	 * Registers every known entity type; a type already registered keeps its plug-ins.
	 */
	public static void registerEntityTypes() {
		for (String[] entry : entityTypesWithContainers) {
			// putIfAbsent keeps a type that already exists. A type first created by attach
			// therefore stays without a container.
			entityTypes.putIfAbsent(entry[0], new EntityType(entry[0], entry[1]));
		}
	}

	/**
	 * Returns null for a name that is not registered.
	 */
	public static EntityType getEntityTypeForName(String name) {
		// Before registerEntityTypes this returns null for every name, "group" included.
		return entityTypes.get(name);
	}

	/**
	 * Returns the types whose container type has the given name; empty when there is none.
	 */
	public static ArrayList<EntityType> getAllSubtypesForName(String name) {
		ArrayList<EntityType> subtypes = new ArrayList<EntityType>();
		for (EntityType type : entityTypes.values()) {
			// For "class" this gives method, attribute and annotation instance. A null name throws
			// NullPointerException.
			if (name.equals(type.getSupertypeName()))
				subtypes.add(type);
		}
		return subtypes;
	}

	/**
	 * Attaches the plug-in to every type its descriptor names; an unknown name becomes a new type
	 * without container.
	 */
	public static void attach(AbstractPlugin plugin) {
		for (String typeName : plugin.getDescriptorObject().getAllEntityTypeNames()) {
			// A plug-in attached before registerEntityTypes creates its type with a null
			// container. For example, "method" would then never get "class" as its container.
			entityTypes.computeIfAbsent(typeName, aName -> new EntityType(aName, null)).attach(plugin);
		}
	}
}
