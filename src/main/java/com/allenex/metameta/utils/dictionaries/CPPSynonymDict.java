/*
 * Supplies the C++ wording for canonical report terms. The constructor fills the inherited term
 * map, which getSynonym looks up, falling back to the term itself. It also fills the grouping map,
 * which getMixed scans in insertion order to find a shared parent term. getEntityTypes extends the
 * base list with the C++ entity kinds.
 */
package com.allenex.metameta.utils.dictionaries;

import java.util.ArrayList;
import java.util.List;

/**
 * Dictionary for replacing canonical terms in generated text with
 * language specific terms.
 * For example, a package is a "folder" in C++.
 *
 */
public class CPPSynonymDict extends ISynonymDict {
	/**
	 * Most entries map a term to itself, so those lookups return what a missing key would; only
	 * the package forms and final are actually changed.
	 */
	public CPPSynonymDict() {
		theDictionary.put("package", "folder");
		theDictionary.put("function", "function");
		theDictionary.put("packages", "folders");
		theDictionary.put("Package", "Folder");
		theDictionary.put("class", "class");
		theDictionary.put("Class", "Class");
		theDictionary.put("classes", "classes");
		theDictionary.put("attribute", "attribute");
		theDictionary.put("Attributes", "Attributes");
		theDictionary.put("attributes", "attributes");
		theDictionary.put("method", "method");
		theDictionary.put("Methods", "Methods");
		theDictionary.put("final", "constant");
		theDictionary.put("package(s)", "folder(s)");
		
		List<String> operation = new ArrayList<String>();
		operation.add("method");
		operation.add("function");
		mixedGroupsDictionary.put("operation",operation);

		List<String> capsule = new ArrayList<String>();
		capsule.add("class");
		capsule.add("module");
		mixedGroupsDictionary.put("capsule", capsule);

		// Method sits in both operation and data, and operation is inserted first, so getMixed of
		// method and function gives "operation"; method with attribute fails operation and capsule
		// and gives "data".
		List<String> data = new ArrayList<String>();
		data.add("variable");
		data.add("attribute");
		data.add("method");
		mixedGroupsDictionary.put("data", data);
	}
	
	@Override
	public List<String> getEntityTypes() {
		// The base call builds a new list on each call, so these additions never leak into another
		// dictionary's result.
		List<String> entities = super.getEntityTypes();
		entities.add("module");
		entities.add("function");
		entities.add("variable");
		entities.add("class");
		entities.add("method");
		entities.add("attribute");
		return entities;
	}
}
