/*
 * Supplies the C wording for canonical report terms: classes become structures, attributes become
 * structure fields, methods become functions and packages become folders. Terms not in the map
 * come back unchanged. The grouping map and the entity list extension work the same way as for the
 * other languages, with module, function and variable added to the base kinds.
 */
package com.allenex.metameta.utils.dictionaries;

import java.util.ArrayList;
import java.util.List;

/**
 * Dictionary for replacing canonical terms in generated text with
 * language specific terms.
 * For example, a package is a "folder" and a class is a "structure" in C.
 *
 */
public class CSynonymDict extends ISynonymDict {
	public CSynonymDict() {
		theDictionary.put("package", "folder");
		theDictionary.put("packages", "folders");
		theDictionary.put("function", "function");
		theDictionary.put("Package", "Folder");
		theDictionary.put("class", "structure");
		theDictionary.put("Class", "Structure");
		theDictionary.put("classes", "structures");
		theDictionary.put("attribute", "field");
		theDictionary.put("Attributes", "Structure Fields");
		theDictionary.put("attributes", "structure fields");
		// getMixed returns the group key itself without passing it through getSynonym, so grouped
		// wording is not translated by these entries.
		theDictionary.put("method", "function");
		theDictionary.put("Methods", "Functions");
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

		List<String> data = new ArrayList<String>();
		data.add("variable");
		data.add("attribute");
		data.add("method");
		mixedGroupsDictionary.put("data", data);
	}
	
	@Override
	public List<String> getEntityTypes() {
		// A new base list is returned on each call, so adding to it here is local to this result.
		List<String> entities = super.getEntityTypes();
		entities.add("module");
		entities.add("function");
		entities.add("variable");
		return entities;
	}
}
