/*
 * Collects per-identifier tallies for groups, filters and properties in three static maps of
 * Values, which persist across calls. Each add method reads any existing entry, updates its
 * counters, and stores the entry back. The matching print method writes one tab-separated line per
 * identifier to standard output and then starts a fresh map, so each report covers only the adds
 * since the previous print.
 */
package com.allenex.metameta.utils;

import java.util.HashMap;
import java.util.HashSet;

public class GroupCounter {


	private static HashMap<String, Values> theGroupCounter = new HashMap<String, Values>();
	private static HashMap<String, Values> theFilterCounter = new HashMap<String, Values>();
	private static HashMap<String, Values> thePropertyCounter = new HashMap<String, Values>();

	static public void printGroupSet() {	
		// HashMap iteration order is unspecified, so rows come out in no fixed order.
		for( String identifier : theGroupCounter.keySet() ) {
			Values v = theGroupCounter.get(identifier);
			System.out.println (identifier+"\t"+v.all+"\t"+v.sumSize+"\t"+v.maxSize+"\t"+v.onEmpty+"\t"+v.cached+"\t"+v.system+"\t"+v.pack+"\t"+v.classes+"\t"+v.methods+"\t"+v.attributes+"\t"+v.subsystem);
		}
		// The map is replaced rather than cleared, so the next add starts a new entry for each
		// identifier.
		theGroupCounter = new HashMap<String, Values>();
	}

	static public void printFilterSet(){
		for( String identifier : theFilterCounter.keySet()){
			Values v = theFilterCounter.get(identifier);
			System.out.println( identifier + "\t" + v.all + "\t" + v.sumSize + "\t" + v.maxSize + "\t" + v.onEmpty + "\t"+ v.cached + "\t"+ v.system + "\t" + v.pack + "\t" + v.classes + "\t"+ v.methods + "\t" + v.attributes + "\t"+v.subsystem );
		}
		theFilterCounter = new HashMap<String, Values>();
	}

	static public void printPropertySet(){
		for( String identifier : thePropertyCounter.keySet()){
			Values v = thePropertyCounter.get(identifier);
			// Size, empty and cached columns are left out because addProperty never updates them.
			System.out.println( identifier + "\t" + v.all + "\t" + v.system + "\t" + v.pack + "\t" + v.classes + "\t"+ v.methods + "\t" + v.attributes + "\t"+v.subsystem );
		}
		thePropertyCounter = new HashMap<String, Values>();
	}


	static public void addProperty( String filterIdentifier, String name ){		
		Values values = thePropertyCounter.get(filterIdentifier);
		if( values == null ){
			values = new Values();
		}
		values.all++;
		// Names must match exactly and case-sensitively; a null name throws NullPointerException.
		if( name.compareTo("system") == 0 ){
			values.system++;
		}else{ 
			if( name.compareTo("package") == 0 ){
				values.pack++;
			}else{
				if( name.compareTo("class") == 0 ){
					values.classes++;
				}else{
					if( name.compareTo("method")  == 0 ){
						values.methods++;
					}else{
						if( name.compareTo("attribute") == 0 ){
							values.attributes++;
						}else{
							if(name.compareTo("subsystem") == 0){
								values.subsystem++;
							}
						}
					}
				}
			}
		} 
		// Storing the entry back is what registers a newly created Values.
		thePropertyCounter.put(filterIdentifier, values );

	}


	static public void addFilter( String filterIdentifier, long size, HashSet<String> entityTypeNames, boolean isCached ){		
		Values values = theFilterCounter.get(filterIdentifier);
		if( values == null ){
			values = new Values();
		}
		values.all++;
		// Sizes 3, 0 and 5 give all 3, sumSize 8, maxSize 5 and onEmpty 1.
		values.sumSize += size;
		if( values.maxSize < size ){
			values.maxSize = size;
		}
		if( size == 0 ) {
			values.onEmpty++;
		}
		if( isCached ){
			values.cached++;
		}
		// Each name in the set is counted, so the type counters can add up to more than all.
		for( String name : entityTypeNames ){
			if( name.compareTo("system") == 0 ){
				values.system++;
			}else{ 
				if( name.compareTo("package") == 0 ){
					values.pack++;
				}else{
					if( name.compareTo("class") == 0 ){
						values.classes++;
					}else{
						if( name.compareTo("method")  == 0 ){
							values.methods++;
						}else{
							if( name.compareTo("attribute") == 0 ){
								values.attributes++;
							}else{
								if(name.compareTo("subsystem") == 0){
									values.subsystem++;
								}
							}
						}
					}
				}
			} 
		}
		theFilterCounter.put(filterIdentifier, values );
	}


	static public void addGroup( String groupIdentifier, long size, String entityTypeName, boolean isCached ){		
		Values values = theGroupCounter.get(groupIdentifier);
		if( values == null ){
			values = new Values();
		}
		values.all++;
		values.sumSize += size;
		if( values.maxSize < size ){
			values.maxSize = size;
		}
		if( size == 0 ) {
			values.onEmpty++;
		}
		if( isCached ){
			values.cached++;
		}
		// Only one type name is counted per call here, unlike addFilter.
		if( entityTypeName.compareTo("system") == 0 ){
			values.system++;
		}else{ 
			if( entityTypeName.compareTo("package") == 0 ){
				values.pack++;
			}else{
				if( entityTypeName.compareTo("class") == 0 ){
					values.classes++;
				}else{
					if( entityTypeName.compareTo("method")  == 0 ){
						values.methods++;
					}else{
						if( entityTypeName.compareTo("attribute") == 0 ){
							values.attributes++;
						}else{
							if(entityTypeName.compareTo("subsystem") == 0){
								values.subsystem++;
							}
						}
					}
				}
			}
		} 
		theGroupCounter.put(groupIdentifier, values );

	}

}
