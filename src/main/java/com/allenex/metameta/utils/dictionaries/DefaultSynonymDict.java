package com.allenex.metameta.utils.dictionaries;

import java.util.ArrayList;
import java.util.List;

/**
 * The default dictionary - which provides grouped synonyms for entities
 * The default is to return the original term - in other words "no replacement"
 */
public class DefaultSynonymDict extends ISynonymDict {

	/**
	 * Only the mixed groups are filled; the word table stays empty because getSynonym is
	 * overridden to return its input.
	 */
	public DefaultSynonymDict() {
		List<String> operation = new ArrayList<String>();
		operation.add("method");
		operation.add("function");
		mixedGroupsDictionary.put("operation",operation);

		List<String> capsule = new ArrayList<String>();
		capsule.add("class");
		capsule.add("module");
		mixedGroupsDictionary.put("capsule", capsule);

		List<String> data = new ArrayList<String>();
		// Unlike the C and C++ groups, "variable" is absent here, so a list containing it falls
		// through to the "and" join.
		data.add("attribute");
		data.add("method");
		mixedGroupsDictionary.put("data", data);
		
	}

	@Override
	public String getSynonym(String word) {
		return word;
	}
	
	@Override
	public List<String> getEntityTypes() {
		List<String> entities = super.getEntityTypes();
		entities.add("class");
		entities.add("method");
		entities.add("attribute");
		return entities;
	}
}
