package com.allenex.metameta.utils.dictionaries;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Dictionary for replacing canonical terms in generated text with
 * language specific terms.
 * For example, a class is a "most specific namespace group" in Java but is
 * referred to as a "class" in many other languages
 *
 */
public abstract class ISynonymDict {
	// Default dictionary - returns word
	protected HashMap<String,String> theDictionary = new HashMap<String,String>();
	
	// Groups of concepts that can share a common parent term - or the specific term
	// plus "and"
	// to substitute two or more different terms when referring to elements in the
	// report text
	// e.g. an operation when replacing "method" and "function" 
	protected LinkedHashMap<String,List<String>> mixedGroupsDictionary = new LinkedHashMap<String,List<String>>();
	
	// Extensions will have their own dictionaries if they use different terms
	// Once the Synonym Dictionary is created it can be considered read only;
	// if it changes 'dangerous' things may occur!
	
	// Construction should set the dictionary contents - then can be queried
	public ISynonymDict() {
	}

	/**
	 * Unknown terms come back unchanged, so a missing entry never yields null.
	 */
	public String getSynonym(String term) {
		String synonym = theDictionary.get(term);
		return (synonym!=null ? synonym : term);
	}
	
	public String getMixed(String...terms) {
		List<String> termList = new ArrayList<String>();
		for (String s: terms) {
			termList.add(s);
		}
		return getMixed(termList);
	}
	
	/**
	 * Returns null for an empty list and the translated term for a single one; with two or more,
	 * the first group holding every term wins, in insertion order. Group names and joined terms
	 * are returned untranslated.
	 */
	public String getMixed(List<String> terms) {
		// Boundary case
		if (terms.size()==0) {
			return null;
		}
		// Singleton case
		if (terms.size()==1) {
			return getSynonym(terms.get(0));
		}
		// Find a superset that contains as a subset all the terms
		for (String superSet : mixedGroupsDictionary.keySet()) {
			boolean inSuperSet = true;
			// Check if all terms on list are in this super set
			List<String> superSetElements = mixedGroupsDictionary.get(superSet);
			for (String elem : terms) {
				if (!superSetElements.contains(elem)) {
					inSuperSet = false;
				}
			}
			if (inSuperSet) {
				return superSet;
			}
		}
		
		// No Super Set found, join the terms with and
		String andedString = "";
		for (String elem : terms) {
			andedString = andedString + elem + " and ";
		}
		
		// Strip the trailing " and "
		andedString = andedString.substring(0,andedString.length()-5);

		return andedString;
	}
	
	/****************************************************************
	 * Return the entity types for an extension
	 * Base class returns the minimum set of entities
	 */
	public List<String> getEntityTypes() {
		// Must have basic entity kinds
		List<String> entities = new ArrayList<String>();
		entities.add("system");
		entities.add("subsystem");
		entities.add("package");
		entities.add("file");
		// Anything that uses this method should make a call like:
		// super.getEntityTypes()
		// Then add additional string names for entities.
		return entities;
	}
	
}
