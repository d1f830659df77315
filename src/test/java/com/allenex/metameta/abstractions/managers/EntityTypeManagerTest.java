/*
 * Checks the entity type registry: registerEntityTypes builds each type with its subtypes and
 * supertype name. Running it again keeps the same type objects and the plug-ins already attached
 * to them. Lookups of unknown types or groups give null.
 */
package com.allenex.metameta.abstractions.managers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.allenex.metameta.abstractions.entities.EntityType;
import com.allenex.metameta.abstractions.entities.TestModel;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class EntityTypeManagerTest {

	@Test
	void typesKnowTheirContainersAndKeepTheirPluginsWhenRegisteredAgain() {
		EntityTypeManager.registerEntityTypes();
		// Subtypes come in a fixed order, and a type with none gives an empty list.
		assertEquals(List.of("method", "attribute", "annotation instance"), names(EntityTypeManager.getAllSubtypesForName("class")));
		assertEquals(List.of("parameter", "local variable"), names(EntityTypeManager.getAllSubtypesForName("method")));
		assertEquals(List.of(), names(EntityTypeManager.getAllSubtypesForName("numerical")));
		assertEquals("package", EntityTypeManager.getEntityTypeForName("class").getSupertypeName());
		assertNull(EntityTypeManager.getEntityTypeForName("system").getSupertypeName());
		assertNull(EntityTypeManager.getEntityTypeForName("no such type"));

		// The filter is attached before the second registration, which must keep it on both types.
		TestModel.filter("is odd", entity -> true, "class", "operation kind");
		EntityType aClass = EntityTypeManager.getEntityTypeForName("class");
		EntityTypeManager.registerEntityTypes();
		assertSame(aClass, EntityTypeManager.getEntityTypeForName("class"));
		assertNotNull(aClass.findFilteringRule("is odd"));
		assertNotNull(EntityTypeManager.getEntityTypeForName("operation kind").findFilteringRule("is odd"));
		// A filter is not found as a group, and an unknown group name builds to null.
		assertNull(aClass.findGroup("is odd"));
		assertNull(aClass.buildGroup("no such group", null, false));
	}

	/**
	 * Maps types to their names so that lists of types can be compared.
	 */
	private static List<String> names(ArrayList<EntityType> types) {
		List<String> names = new ArrayList<String>();
		for (EntityType type : types)
			names.add(type.getName());
		return names;
	}
}
