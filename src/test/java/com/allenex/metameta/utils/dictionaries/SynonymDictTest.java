/*
 * Checks how entity-type words are translated through the synonym dictionary registered with
 * ResourceManager, for the C, C++ and default dictionaries. Each registration replaces the
 * dictionary that translateWord and getEntityTypes use. The tests also cover how HTMLString names
 * groups and entity types, and the names reported by the Languages, TypeOfLanguage and ProjectType
 * enums.
 */
package com.allenex.metameta.utils.dictionaries;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.abstractions.entities.TestModel;
import com.allenex.metameta.abstractions.entities.TestModel.Node;
import com.allenex.metameta.abstractions.managers.ResourceManager;
import com.allenex.metameta.metamodel.Languages;
import com.allenex.metameta.metamodel.ProjectType;
import com.allenex.metameta.metamodel.TypeOfLanguage;
import com.allenex.metameta.utils.html.HTMLString;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class SynonymDictTest {

	@Test
	void resourceManagerTranslatesThroughTheRegisteredDictionary() {
		ResourceManager manager = ResourceManager.newInstance(Languages.TYPE_C);
		// createNewinstance returns the existing manager, even when asked for another language.
		assertSame(manager, ResourceManager.createNewinstance(Languages.TYPE_JAVA));
		manager.registerSynonymDict(new CSynonymDict());
		assertEquals("structure", manager.translateWord("class"));
		// An unknown word comes back unchanged.
		assertEquals("unknown", manager.translateWord("unknown"));
		// Mixed lists get one word: method and function are operations, module and class capsules,
		// variable and method data.
		assertEquals("operation", manager.translateWord(List.of("method", "function")));
		assertEquals("capsule", manager.translateWord(List.of("module", "class")));
		assertEquals("data", manager.translateWord(List.of("variable", "method")));
		// class and package have no shared word, so both are joined with "and".
		assertEquals("class and package", manager.translateWord(List.of("class", "package")));
		// A one-item list translates like the word alone; in C, method becomes function.
		assertEquals("function", manager.translateWord(List.of("method")));
		assertEquals(List.of("system", "subsystem", "package", "file", "module", "function", "variable"), manager.getEntityTypes());
		// An empty list gives null.
		assertNull(new CSynonymDict().getMixed(new ArrayList<String>()));

		manager.registerSynonymDict(new CPPSynonymDict());
		assertEquals("folders", manager.translateWord("packages"));
		assertEquals("class", manager.translateWord("class"));
		assertEquals(10, manager.getEntityTypes().size());

		manager.registerSynonymDict(new DefaultSynonymDict());
		assertEquals("package", manager.translateWord("package"));
		// The default dictionary joins variable and method instead of naming them data, though
		// getMixed on attribute and method gives data.
		assertEquals("variable and method", manager.translateWord(List.of("variable", "method")));
		assertEquals("data", new DefaultSynonymDict().getMixed("attribute", "method"));
		assertEquals(List.of("system", "subsystem", "package", "file", "class", "method", "attribute"), manager.getEntityTypes());
	}

	@Test
	void groupTypeNameSaysWhatTheElementsAre() {
		TestModel.attachModelPlugins();
		TestModel.filter("is accessor", entity -> entity.getName().startsWith("get"), "method");
		ResourceManager.newInstance(Languages.TYPE_C).registerSynonymDict(new CSynonymDict());
		Node aClass = new Node("class", "Order", null);
		Node method = new Node("method", "total", aClass);
		Node accessor = new Node("method", "getTotal", aClass);
		Node field = new Node("attribute", "sum", aClass);
		// No elements reads as "empty group", and a single element takes its type's singular name,
		// structure for a C class.
		assertEquals("empty group", HTMLString.groupTypeName(group()));
		assertEquals("structure", HTMLString.groupTypeName(group(aClass)));
		assertEquals("functions", HTMLString.groupTypeName(group(method, method)));
		// Methods whose names start with "get" pass the accessor filter and read as data.
		assertEquals("data", HTMLString.groupTypeName(group(accessor, accessor)));
		assertEquals("data", HTMLString.groupTypeName(group(method, field)));
		// A method mixed with a function reads as operations, but mixed with an attribute reads as
		// data.
		assertEquals("operations", HTMLString.groupTypeName(group(method, new Node("function", "f", null))));
		assertEquals("structure", HTMLString.entityTypeName(aClass));
		// attribute reads as field.
		assertEquals("field", HTMLString.entityTypeName("attribute"));
	}

	@Test
	void languageAndProjectNames() {
		assertEquals(List.of("C++", "C", "Result", "Java", "C#", "Klocwork"),
				Arrays.stream(Languages.values()).map(Languages::getName).toList());
		// Java and C# share the JAVA metric description.
		assertEquals(List.of("CPP", "C", "Result", "JAVA", "JAVA", "Klocwork"),
				Arrays.stream(Languages.values()).map(Languages::getMetricDescription).toList());
		assertEquals(List.of("C/C++", "pure C", "Result file", "Java", "C#", "Klocwork"),
				Arrays.stream(Languages.values()).map(Languages::getDescription).toList());
		assertEquals(List.of("Procedural", "Object-Oriented"), Arrays.stream(TypeOfLanguage.values()).map(TypeOfLanguage::getName).toList());
		assertEquals(List.of("memoria", "jdt", "cdt"), Arrays.stream(ProjectType.values()).map(ProjectType::getProjectType).toList());
	}

	/**
	 * Wraps the given elements in an unnamed group, keeping duplicates and their order.
	 */
	private static GroupEntity group(AbstractEntityInterface... elements) {
		return new GroupEntity(new ArrayList<AbstractEntityInterface>(Arrays.asList(elements)));
	}
}
