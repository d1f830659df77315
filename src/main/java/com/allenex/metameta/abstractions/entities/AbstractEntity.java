package com.allenex.metameta.abstractions.entities;

import com.allenex.metameta.abstractions.managers.EntityTypeManager;
import com.allenex.metameta.abstractions.managers.ResourceManager;
import com.allenex.metameta.abstractions.plugins.filters.FilteringRule;
import com.allenex.metameta.abstractions.plugins.groups.GroupBuilder;
import com.allenex.metameta.utils.configfile.ConfigFile;
import com.allenex.metameta.utils.html.HTMLPage;
import com.allenex.metameta.utils.html.HTMLString;
import com.allenex.metameta.utils.html.IHTMLContentProvider;
import com.allenex.metameta.utils.html.IHTMLContentProviderExtension;
import com.allenex.metameta.utils.links.ILinkVisitor;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Base class for all entity classes. Entity classes are ones that store uniquely identified program elements as well as their logical properties.
 * Entities can be aggregated in groups. They provide functionality to query their properties and their relationships with other entities.
 * Through the groups they part of, entities can establish patterns and forms of co-operation with other entities.
 * 
 * Entities are responsible of maintaining their (calculated) properties and making the in the most efficient way possible. 
 *
 */
public class AbstractEntity implements AbstractEntityInterface {

	/** The type of the entity */
	protected EntityType theType;
	/** Cache of the groups built for this entity. The key is the group name
	 * and the value is the GroupEntity built for it
	 */
	protected HashMap<String, GroupEntity> groupDictionary;
	/** Cache of the properties calculated for this entity. The key is the property name
	 * and the value is the computed ResultEntity
	 */
	protected HashMap<String, ResultEntity> propertyDictionary;
	
	
	private HashMap<String,Object> annotationsMap;
	/**
	 * Shared by every entity and returned when a type is missing or no group is found, so callers
	 * must not add elements to it.
	 */
	private static GroupEntity theEmptyGroup= new GroupEntity(new ArrayList<AbstractEntityInterface>());
	private int iconID=-1;
	protected static String compatibilityList[] = {"#CUSTOMDUPLICATION#", "#DUPLICATION#", "#IGNOREDDUPLICATION#", "Number Of Schizophrenic Clusters",
		"LOC", "LOCOMM", "Changeability","Understandability","Reusability",
		"Testability","Quality Deficit Index","Quality Deficit IndexC",
		"Quality Deficit IndexCPP","Quality Deficit IndexJAVA","TestQualityIndex","TestQualityIndexC","TestQualityIndexCPP","TestQualityIndexJAVA", "Complexity",
		"Encapsulation","Inheritance","Coupling","Cohesion","Testing", "Refactoring Effort Cyclic Dependencies",
		"Refactoring Effort SAP Breakers",
		"Refactoring Effort Unstable Dependencies",
		"Refactoring Effort Unnecessary Coupling",
		"Refactoring Effort Blob Class",
		"Refactoring Effort Data Class",
		"Refactoring Effort Distorted Hierarchy",
		"Refactoring Effort God Class",
		"Refactoring Effort Schizophrenic Class",
		"Refactoring Effort Blob Operation",
		"Refactoring Effort Data Clumps",
		"Refactoring Effort Feature Envy",
		"Refactoring Effort Intensive Coupling",
		"Refactoring Effort Message Chains",
		"Refactoring Effort Shotgun Surgery",
		"Refactoring Effort External Duplication",
		"Refactoring Effort Internal Duplication",
		"Refactoring Effort Sibling Duplication",
		"Refactoring Effort Blob Module",
		"Refactoring Effort Data Module",
		"Refactoring Effort Encapsulation Breaker",
		"Refactoring Effort God Module",
		"Refactoring Effort Refused Parent Bequest",
		"Refactoring Effort Schizophrenic Module",
		"Refactoring Effort Tradition Breaker",
		"Refactoring Effort Underutilized Interface",
		"Violations of Demeters Law","Severity Demeters Law","Demeter was here","is accessor", "Data Module", "Refused Parent Bequest",
		"Distorted Hierarchy", "Data Class", "Tradition Breaker", "Schizophrenic Class", "Blob Class", "Blob Module", "Blob Operation", "God Class",
		"Shotgun Surgery", "Unstable Dependencies", "Cyclic Dependencies", "SAP Breakers", "Feature Envy", "Intensive Coupling", "Data Clumps",
		"Encapsulation Breaker","Shotgun Surgery","Internal Duplication", "Sibling Duplication","External Duplication","Message Chains","Unnecessary Coupling"};

	/** List of compatible properties */
	protected static HashSet<String> compHash = new HashSet<String>();
	
	
	private IHistory history;//< This variable is used to store the history of entity
	
	/**
	 * This is a list of the properties that are compatible (and therefore cached) in AbstractEntity.
	 */
	static{
		// Filled once at class load; "Shotgun Surgery" appears twice in the array, and the set
		// keeps one copy.
		compHash.addAll(Arrays.asList(compatibilityList));
	}
	/**
	 * This method determines if an entity is compatible with a property. 
	 * 
	 * @param Key Property Name
	 * @return true if that property is compatible
	 */
	protected boolean checkPropertyCompatibility(String Key){
		// System entities accept every property, so any name is cached for them; parameters and
		// local variables never cache, even for listed names.
		if ( getEntityType().getName().equals("system"))	return true;
		if ( getEntityType().getName().compareTo("parameter")==0) return false;
		if (getEntityType().getName().compareTo("local variable")==0) return false;
		// Only names in compHash are cached for other types; a property computed under any other
		// name is recomputed on every getProperty call.
		if ( !compHash.contains(Key)){
			return false;
			}
		return true;
	}
	/**
	 * This method determines if an entity is compatible with a group. 
	 * 
	 * @param Key Group Name
	 * @return true if that group is compatible
	 */
	private boolean checkGroupCompatibility(String Key){
		return true;
	}

	/**
	 * Default constructor.
	 * 
	 * @param The constructed object's type.
	 * */
	public AbstractEntity(EntityType type){
		this.theType=type;
	}
	/**
	 * Default constructor for root class.
	 * */
	public AbstractEntity( ){
		this(EntityTypeManager.getEntityTypeForName("abstract entity"));
	}
	/**
	 * Sets the type of an entity. 
	 * 
	 * @param The entity type.
	 */
	public void setEntityType(EntityType type){
		this.theType=type;
	}
	/**
	 * Returns the type of an entity. 
	 * 
	 * @return The entity type.
	 */
	public EntityType getEntityType(){
		return theType;
	}
	/**
	 * Returns the name of an entity.
	 * 
	 * @return The entity name.
	 */
	public String getName(){
		return "NONAME(AbstractEntity)";
	}
	/**
	 * Returns the name of an object.
	 * 
	 * @return The object name.
	 */
	public String toString(){
		return getName();
	}
	/**
	 * Deletes a property from an entity.
	 * 
	 * @param The property's name to be deleted.
	 */
	public void removeProperty(String prop){
		if (propertyDictionary == null){
			return;
		}
		
		propertyDictionary.remove(prop);
	}
	/**
	 * Adds a property to an entity.
	 * 
	 * @param The property's name.
	 * @param The property result.
	 */
	public void addProperty(String prop, ResultEntity res){
		// Incompatible names are dropped silently, so a later getProperty recomputes them instead
		// of reading the stored value.
		if (!checkPropertyCompatibility(prop)) return;
		if (propertyDictionary==null){
			propertyDictionary= new HashMap<String, ResultEntity>();
		}
		propertyDictionary.put(prop, res);
	}
	/**Adds a group to the entity and locks it.
	 * 
	 * @param The group's name.
	 * @param The group entity.
	 */
	public void addGroup(String prop, GroupEntity group){
		if ( groupDictionary==null){
			groupDictionary= new HashMap<String, GroupEntity>();
		}
		if (checkGroupCompatibility(prop)) groupDictionary.put(prop, group);

		// The group is locked even when the compatibility check keeps it out of the dictionary.
		group.setLock();
	}
	/**Finds a property for this entity.
	 *  
	 * @param The property name.
	 * @return Instance of the property result.
	 */
	public ResultEntity getProperty(String name) {
		// The map is created here even for lookups, so an entity that is only queried still
		// allocates one.
		if (propertyDictionary == null) {
			propertyDictionary = new HashMap<String, ResultEntity>();
		}
		ResultEntity result;
		result = propertyDictionary.get(name);
		if (result != null)
			return result;
		if (theType == null)
			return null;
		// A "not " prefix inverts a Boolean result; for example "not abstract" yields true when
		// "abstract" is false. Non-Boolean results come back unchanged and uncached.
		if (name.startsWith("not ")) {
			ResultEntity original = getProperty(name.substring("not ".length()));
			if (original != null && original.getValue() instanceof Boolean) {
				Boolean originalValue = (Boolean) original.getValue();

				return new ResultEntity(!originalValue);
			}
			return original;
		}
		// Lookup order is: the type's own computation, then an "aggregation_property" form, then
		// collecting the property from subtype groups.
		result = theType.computeProperty(name, this);
		if (result == null){
			result = getAggregatedProperty(name);
		}
		if (result != null) {
			if (checkPropertyCompatibility(name))
				propertyDictionary.put(name, result);
		} else {
			// The result from subparts is never cached, and because that path returns 0.0 rather
			// than null, getProperty returns null only when theType is null or a "not " lookup
			// finds nothing.
			result = getPropertyGroupFromSubparts(name);
		}
		return result;
	}
	/**Finds a property group for this entity.
	 * Collects the property from the groups of all subtypes of this entity's type.
	 * Returns null if the type has no subtypes.
	 * 
	 * <b>@see</b> EntityTypeManager#getAllSubtypesForName(String)
	 * 
	 * @param The property group name.
	 * @return The property group object.
	 */
	private ResultEntity getPropertyGroupFromSubparts(String prop) {
		ArrayList<AbstractEntityInterface> result = new ArrayList<AbstractEntityInterface>();
		ArrayList<EntityType> subTypes = EntityTypeManager.getAllSubtypesForName(theType.getName());
		if (subTypes.isEmpty())
			return null;
		for (EntityType subType : subTypes) {
			GroupEntity subParts = theType.buildGroup(subType.getName() + " group", this, false);
			if (subParts == null)
				continue;
			ResultEntity subGroup = subParts.getProperty(prop);
			if (subGroup == null)
				continue;
			// Collection results are flattened into one list; scalar results are added as the
			// ResultEntity itself.
			ArrayList<AbstractEntityInterface> values = subGroup.getValueAsCollection();
			if (values != null) {
				result.addAll(values);
			} else {
				result.add(subGroup);
			}
		}
		if (result.size()!=0)
		{
			return new ResultEntity(result);
		}
		else
		{
			// When subtypes exist but none yield the property, the result is 0.0 rather than null,
			// so getAggregatedProperty then aggregates over a number.
			return new ResultEntity(0.0);	
		}
	}
	/**Aggregates a property for this entity.
	 * With this concept the ability to define property aggregations for complex properties is achieved, so the user has more freedom in language syntax.
	 * The property name has the form <i>aggregation_property</i>.
	 * 
	 * <b>@see</b> getProperty(String)
	 * 
	 * @param The property to be aggregated's name.
	 * @return The construted property result.
	 */
	private ResultEntity getAggregatedProperty(String prop) {
		// Only the first two "_" parts are used; for "sum_LOC" this is aggregation "sum" over
		// property "LOC", and in "avg_a_b" the "_b" is ignored.
		String[] parts = prop.split("_");
		if (parts.length < 2)
			return null;
		ResultEntity partGroup = getPropertyGroupFromSubparts(parts[1]);
		if (partGroup == null)
			return null;

		return partGroup.aggregate(parts[0]);
	}
	/**This is a proxy method for testing some filters. <b>@see</b> getSimpleGroup(String,boolean)
	 *  
	 * @param The group's name.
	 * @return The group built in test mode.
	 */
	public GroupEntity getTestGroup(String rel) {
		return getSimpleGroup(rel, true);
	}
	/**This method returns the group operations defined for this EntityType. Group names separated by ">>" tokens are asumed
	 * to be nested in the previous one.
	 * <p>
	 * For example <i>containedIn>>filter=test>>distinct</i> is going to return the elements that are relate to this instance, that are contained in this
	 * instance and pass the filter test and appear only once.
	 * 
	 * <b>@see</b> getSimpleGroup(String,boolean)	 
	 * 
	 * @param The group actions string.
	 * @return The resulting group.
	 */
	public GroupEntity getGroup(String rel) {
		String[] parts = rel.split(">>");
		// split always returns at least one element, so the empty-group branch below is not
		// reached, even for an empty string.
		if (parts.length >= 1) {
			GroupEntity subGroup = getSimpleGroup(parts[0].trim(), false);

			for (int index = 1; index < parts.length; index++) {
				String g = parts[index].trim();
				if (g.equals("distinct")) {
					subGroup = subGroup.distinct();
				}
				else if ( g.equals("container")){
					// The second argument to getPropertyAsGroup is true here, as in
					// getAllSubtypes-based merging elsewhere.
					subGroup=subGroup.getPropertyAsGroup("container", true);
				}

				else if (g.startsWith("belongsTo") || g.startsWith("belongsto")) {
					String[] belong = g.split(":");
					// A step without exactly one ":" is skipped, leaving the group unchanged; the
					// matches are deduplicated.
					if (belong.length == 2){
						subGroup = subGroup.belongsTo(belong[1].trim()).distinct();
						}
				}else{
					// Every step that is not a known keyword is treated as a filter name.
					subGroup = subGroup.applyFilter(g);
				
				}
			}
			return subGroup;
		} else {
			return new GroupEntity(new ArrayList<AbstractEntityInterface>());
		}
	}
	/**Get the elements of a group given its name.
	 * 
	 * <b>@see</b> getSimpleGroup(String,boolean),getGroup(String)	
	 * 
	 * @param The group name.
	 * @return The list of the group elements.
	 */
	public List getListGroup(String prop)
	{
		if (groupDictionary == null)
			groupDictionary = new HashMap<String, GroupEntity>();
		GroupEntity result=null;

		result = groupDictionary.get(prop);
		if (result != null)
			return result.getElements();
		if (theType == null)
			return new ArrayList<AbstractEntityInterface>();
		GroupBuilder groupBuilder = theType.findGroup(prop);
		List g=groupBuilder == null ? null : groupBuilder.buildGroup(this);
		if (g == null) {
			for (EntityType subType : EntityTypeManager.getAllSubtypesForName(theType.getName())) {
				GroupEntity subParts = theType.buildGroup(subType.getName() + " group", this, false);
				if (subParts != null) {
					// Elements from every subtype are concatenated without deduplication.
					result = subParts.getGroup(prop);
					List tempResult=result.getElements();
					
					if ( tempResult!=null && tempResult.size()>0)
					{
						// The first non-empty list from a subtype is adopted directly, so later
						// addAll calls modify that subtype group's own element list.
						if ( g==null ) g=tempResult;
						else g.addAll(tempResult);				
					}
				}
			}
		}
		if (g==null) return new ArrayList<AbstractEntityInterface>();
		return g;
		
	}	
	
	/**Get a group Entity given its name. It searches the subparts of the Entity if necessary.
	 * 
	 * <b>@see</b> getListGroup(String),getGroup(String)	
	 * 
	 * @param The group name.
	 * @return The group Entity.
	 */
	public GroupEntity getSimpleGroup(String prop, boolean test) {
		if (groupDictionary == null)
			groupDictionary = new HashMap<String, GroupEntity>();
		GroupEntity result=null;

		// Test mode skips the cache both for reading and, further down, for writing.
		if (!test) {
			result = groupDictionary.get(prop);
			if (result != null)
				return result;
		}
		if (theType == null)
			{
			return theEmptyGroup;
			}
		boolean searchedInSubtypes=false;
		result = theType.buildGroup(prop, this, test);
		if (result == null) {
			searchedInSubtypes=true;
		
			for (EntityType subType : EntityTypeManager.getAllSubtypesForName(theType.getName())) {
				GroupEntity subParts = theType.buildGroup((subType.getName() + " group"), this, test);
				if (subParts != null) {
					GroupEntity gr = subParts.getGroup(prop);
					
					if ( gr!=null && gr.size()>0)
					{
						// The first non-empty subtype group is adopted as the result, and later
						// subtypes are added into that same object.
						if ( result==null ) result=gr;
						else result.addAll(gr);				
					}
				}
			}
		}
		if (result!=null) {

			// Groups merged from subtypes and test groups are not cached
			if (!searchedInSubtypes && !test){
				if (checkGroupCompatibility(prop) ) 
				{
				groupDictionary.put(prop, result);
				}
			result.setLock();
			}
			return result;
		} else{
			return theEmptyGroup;
		}
	}
	/**Get a group Entity given its name. It searches the subparts of the Entity if necessary.
	 * 
	 * <b>@see</b> getSimpleGroup(String,boolean)	
	 * 
	 * @param The group name for the entities this Entity uses.
	 * @return The group of the entities this Entity uses.
	 */
	public GroupEntity uses(String Relation) {
		return getGroup(Relation);
	}
	/**Get a group Entity given its name. It searches the subparts of the Entity if necessary.
	 * 
	 * <b>@see</b> getSimpleGroup(String,boolean)	
	 * 
	 * @param The group name for the entities that use this Entity.
	 * @return The group of the entities that use this Entity.
	 */
	public GroupEntity isUsed(String Relation) {
		return getGroup(Relation);
	}
	/**Get a group Entity given its name. It searches the subparts of the Entity if necessary.
	 * 
	 * <b>@see</b> getSimpleGroup(String,boolean)	
	 * 
	 * @param The group's name.
	 * @return The group Entity.
	 */
	public GroupEntity contains(String prop) {
		return getGroup(prop);
	}
	/**Walks up the chain of containers and returns the first one whose entity type has the given name.
	 * <p>
	 * <i>container</i> returns the direct container; <i>capsule</i> also matches a class or a module.
	 * 
	 * @param The entity type name to search for.
	 * @return The Entity, or null if none is found.
	 */
	public AbstractEntityInterface  belongsTo(String relation) {
		AbstractEntityInterface  currentElement = this;
		
	
		// The loop ends only when a container is missing, is not an AbstractEntity, or matches; a
		// cycle in the container chain would loop forever.
		while (true) {
			ResultEntity containerAsProperty = currentElement.getProperty("container");
			if (containerAsProperty==null) return null;
				
			Object containerObject = containerAsProperty.getValue();

			if (!(containerObject instanceof AbstractEntity)) {

				return null;
			}
			AbstractEntity containerCasted = (AbstractEntity) containerObject;
			if (containerCasted == null) {

				return null;
			}
			
			// "container" returns the direct container without checking its type name.
			if (relation.equals("container")) return containerCasted;
			
			String typeName = containerCasted.getEntityType().getName();

			if (typeName.compareTo(relation) == 0) {
				return containerCasted;
			}
			// "capsule" matches the nearest enclosing class or module.
			if (relation.compareTo("capsule") ==0 ) {
				if ( typeName.compareTo("class") ==0 || typeName.compareTo("module") ==0)
				return containerCasted;
			}
			currentElement = containerCasted;
		}

	}
	/**Put a result Entity to this Entity annotations according to a given token.
	 * 
	 * @param The annotation name.
	 * @param The annotation result.
	 */
	public void putAnnotation(String key,Object annotation){
		if ( annotationsMap==null) annotationsMap=new HashMap<String, Object>();
		annotationsMap.put(key, annotation);
	}
	/**Returns an Entity annotation according to a given token.
	 * 
	 * @param The annotation name..
	 * @return Instance of the annotation Entity.
	 */
	public Object getAnnotation(String key){
		if ( annotationsMap!=null) return annotationsMap.get(key);
		return null;
	}
	/**Removes an Entity annotation according to a given key.
	 * 
	 * @param The annotation name..
	 * @return Returns the old value that was removed.
	 */
	public Object removeAnnotation(String key){
		if ( annotationsMap!=null) return annotationsMap.remove(key);
		return null;
	}
	/**Converts all the annotation keys of this Entity to a string representation.
	 * 
	 * @return The annotation keys of this Entity, within one string.
	 */
	public String annotationsToString(){
		String res="";
		if ( annotationsMap!=null) 
			for(String theKey:annotationsMap.keySet() ){
				res+=theKey+" ";
			}
			return res;
	}
	/**Checks if this Entity satisfies a filtering rule.
	 * 
	 * @param The filtering rule.
	 * @return True if this Entity satisfies the filtering rule.
	 */
	public boolean satisfiesCondition(FilteringRule cond){
		return cond.applyFilter(this);
	}
	/**Checks if this Entity satisfies a filtering rule given its name.
	 * 
	 * @param The filtering name.
	 * @return True if this Entity satisfies the filtering rule.
	 */
	public boolean satisfiesCondition(String name){
		return getBooleanProperty(name);
	}
	/**Checks if this Entity does not satisfy a filtering rule.
	 * 
	 * @param The filtering rule.
	 * @return True if this Entity does not satisfies the filtering rule.
	 */
	public boolean contradictsCondition(FilteringRule cond){
		if (cond.applyFilter(this)) return false;
		else return true;
	}
	/**Checks if this Entity does not satisfy a filtering rule given its name.
	 * 
	 * @param The filtering name.
	 * @return True if this Entity does not satisfy the filtering rule.
	 */
	public boolean contradictsCondition(String name){
		if (getBooleanProperty(name)) return false;
		else return true;
	}
	/**Returns the corresponding container Entity for this Entity.
	 * 
	 * @return The container Entity.
	 */
	public AbstractEntityInterface container(){
		ResultEntity r = getProperty("container");
		
		// This cast throws a ClassCastException when the container value is not an entity, unlike
		// belongsTo, which returns null.
		if ( r!=null ) return(AbstractEntityInterface) r.getValue();
			else{System.err.println("Null container for entity  "+this);}
		return null;
	}
	/**Returns the existing boolean result for this Entity.
	 * 
	 * <b>@see</b> getProperty(String)	
	 * 
	 * @param The property name.
	 * @return The boolean result.
	 */
	public boolean getBooleanProperty(String name) {
		if (propertyDictionary == null) {
			propertyDictionary = new HashMap<String, ResultEntity>();
		}
		ResultEntity result;
		result = propertyDictionary.get(name);
		// Only a cached Boolean is used; a cached non-Boolean falls through to the filtering
		// rules.
		if (result != null && result.getValue() != null && result.getValue() instanceof Boolean)
			return (Boolean) result.getValue();
		if (theType == null)
			return false;
		if (name.startsWith("not ")) {
			// The recursive call returns a primitive boolean, so originalValue is never null and
			// the null check always passes.
			Boolean originalValue = getBooleanProperty(name.substring("not ".length()));

			if (originalValue != null) {
				return !originalValue;
			}
			return false;
		}
		// Results from filtering rules are not cached; every call applies the rule again.
		FilteringRule filteringRule = getEntityType().findFilteringRule(name);
		if (filteringRule != null) {
			return filteringRule.applyFilter(this);
		}

		return false;
	}
	/**Returns the existing string result for this Entity.
	 * 
	 * <b>@see</b> getProperty(String)	
	 * 
	 * @param The property name.
	 * @return The string result.
	 */
	public String getStringProperty(String name) {
		
		ResultEntity result = getProperty(name);
		if (result == null)
			return "no" + name + "defined for " + getName();
		if (!(result.getValue() instanceof String))
			return "no" + name + "defined for " + getName();
		return (String) result.getValue();
	}
	/**Returns the existing numerical result for this Entity.
	 * 
	 * <b>@see</b> getProperty(String)	
	 * 
	 * @param The property name.
	 * @return The numercial result.
	 */
	public double getNumericalPropertyAsDouble(String name) {
		
		ResultEntity result = getProperty(name);
		if (result == null)
			return 0.0;
		// Only Double values count; an Integer or any other numeric type reads as 0.0.
		if (!(result.getValue() instanceof Double))
			return 0.0;
		return (Double) result.getValue();
	}
	/**Returns the existing numerical result for this Entity (as an integer number).
	 * 
	 * <b>@see</b> getProperty(String)	
	 * 
	 * @param The property name.
	 * @return The numercial result.
	 */
	public int getNumericalPropertyAsInteger(String name) {
		
		ResultEntity result = getProperty(name);
		if (result == null)
			return 0;
		if (!(result.getValue() instanceof Double))
			return 0;
		// intValue truncates toward zero, so 2.9 becomes 2 and -2.9 becomes -2.
		return ((Double) result.getValue()).intValue();
	}
	/**Returns the existing numerical result for this Entity (using variable format number).
	 * 
	 * <b>@see</b> getProperty(String)	
	 * 
	 * @param The property name.
	 * @param The decimals of interest.
	 * @return The numercial result.
	 */
	public String getNumericalPropertyAsString(String name,int decims) {
		

		// With decims set to 3 the pattern is "#0.000", so 3.14159 formats as "3.142"; values
		// below 1 are raised to one decimal place.
		String nPlaces="#0.";
        
        //If we get a number less than 1, treat it as 1
        if(decims < 1)
        	decims = 1;
        
        //Build the format pattern
        for(int i = 0; i < decims; i++)
            nPlaces += "0";
        
        // Configure the number format.
        DecimalFormat df = new DecimalFormat(nPlaces);
		return df.format(getNumericalPropertyAsDouble(name));
	}
	/**Returns the existing numerical result for this Entity (using default formatting number).
	 * 
	 * <b>@see</b> getProperty(String)	
	 * 
	 * @param The property name.
	 * @return The numercial result.
	 */
	public String getNumericalPropertyAsString(String name) {
		
		// "#.##" drops trailing zeros and the leading zero, so 0.5 formats as ".5" and 2.0 as "2".
		DecimalFormat df = new DecimalFormat("#.##");
		return df.format(getNumericalPropertyAsDouble(name));
	}
	/**Converts a word to a corresponding key translated from resource files.
	 * 
	 * @param The word to be converted, one string.
	 * @return The key representation for the given word.
	 */
	public String translate(String word){
		return ResourceManager.instance().translateWord(word);
	}
	/**Converts a list of words to a corresponding key translated from resource files.
	 * 
	 * @param The words to be converted, within a list.
	 * @return The key representation for the given list of words.
	 */
	public String translate(List<String> words){
		return ResourceManager.instance().translateWord(words);
	}
	/**Tests this Entity for a given type.
	 * 
	 * @param The type to be compared to.
	 * @return True if its the same type.
	 */
	public boolean hasEntityType(String eType){
		if (getEntityType().getName().compareTo(eType)==0) return true;
		else return false;
	}
	/**Generates the html code for this Entity according to a given instruction, using links, also.
	 * 
	 * @param The instruction used to generate html code for this entity.
	 * @param The object that handles the links.
	 * @param The different parameters that are applied to the instruction.
	 * @return The produced html code.
	 */
	public HTMLString generateHTMLCodeWithLinks(String templateName,ILinkVisitor theVisitor,Object...params){
		IHTMLContentProvider foundProvider=getEntityType().findHTMLElement(templateName);
		if ( foundProvider==null) return new HTMLString();
		if ( foundProvider instanceof IHTMLContentProviderExtension) ((IHTMLContentProviderExtension)foundProvider).handleParameters(params);
		return foundProvider.generateHTMLContent(this, theVisitor);
	}
	/**Generates the html code for this Entity according to a given instruction, without using links, also.
	 * 
	 * @param The instruction used to generate html code for this entity.
	 * @param The different parameters that are applied to the instruction.
	 * @return The produced html code.
	 */
	public HTMLString generateHTMLCodeWithoutLinks(String templateName, Object... params) {
		IHTMLContentProvider foundProvider = getEntityType().findHTMLElement(templateName);
		if (foundProvider == null)
			return new HTMLString();
		if (foundProvider instanceof IHTMLContentProviderExtension)
			((IHTMLContentProviderExtension) foundProvider).handleParameters(params);
		return foundProvider.generateHTMLContent(this, null);
	}
	/**Generates the complete report for this Entity, using links.
	 * 
	 * @param The visitor object that handles the hyper link.
	 * @return The produced html code.
	 */
	public HTMLString getPage(ILinkVisitor theVisitor) {
		return getPage("", theVisitor);
	}
	/**This is the style that is applied in html pages.*/
	private String cssStyle=null;

	/**Generates the complete report for this Entity, using links.
	 * It creates the all tabs of the report and applies the html code style from a file.
	 * 
	 * <b>@see</b> HTMLPage#loadPageTemplate(String,String)
	 * 
	 * @param The name of the report.
	 * @param The visitor object that handles the hyper link.
	 * @return The produced html code.
	 */
	public HTMLString getPage(String pageName, ILinkVisitor theVisitor) {
			HTMLPage thePage = HTMLPage.loadPageTemplate(pageName, getEntityType().getName());
			if (thePage == null) {
				return new HTMLString("No detail named \"" + pageName + "\" is defined for entity type \"" + getEntityType().getName() + "\".");
			}
			// The stylesheet is read once per entity and then reused; if reading fails, the
			// partial text stays and later calls do not retry.
			if (cssStyle==null){
				cssStyle="";
				try {
					String read;
					BufferedReader in = new ConfigFile().getResourceReader("html/tab.css");
					while ((read = in.readLine()) != null) {
						cssStyle+= read + System.getProperty("line.separator");
					}
					// The reader is not closed if readLine throws.
					in.close();
					
				} catch (IOException e) {
					e.printStackTrace();
				}

			}
			HTMLString theResult=new HTMLString("<!DOCTYPE html><head> "+ cssStyle+" </head>",true).append(thePage.render(this, theVisitor)).append(new HTMLString("</html>",true));
			return theResult;
	}
	/**Helps generating the desired hmtl page for this Entity.
	 * 
	 * <b>@see</b> getPage(String,ILinkVisitor)
	 * 
	 * @param The name of the report.
	 * @return True if there is a corresponding report in the templates file.
	 */
	public boolean hasPage(String pageName){
		HTMLPage thePage=HTMLPage.loadPageTemplate(pageName, getEntityType().getName());
		if (thePage==null) return false;
		else return true;
	}

	/**Prints the Entity report html page into a designated file system path.
	 * 
	 * <b>@see</b> getPage(String,ILinkVisitor),getPage(ILinkVisitor)
	 * 
	 * @param The name of the report for scpecific operation.
	 * @param The prefix of the path for the file to be created with the codded html code.
	 * @param The name of the folder that holds the linked files.
	 * @param The visitor object that handles the hyper link.
	 * @return The produced html code (although it has already been persisted).
	 */
	public HTMLString printReport(String pageName, String path, String folderName, ILinkVisitor theVisitor) {
				String folderPath=path + folderName;
				// The folder is cleared first, so files from an earlier report there are removed
				// before the new one is written.
				HTMLPage.clearReportFolder(new File(folderPath));
				
				File destinationFolder= new File(folderPath);
				if (!destinationFolder.exists() ){
					destinationFolder.mkdirs();}
				HTMLString res = getPage(pageName, theVisitor);
				HTMLString copy = new HTMLString(res.toString(), true);
				// Only double-quoted href attributes in lower or upper case are rewritten to point
				// into the linked-files folder; the returned HTML keeps the original links.
				copy.replace("href=\"", "href=\"" + folderName + "/");
				copy.replace("HREF=\"", "HREF=\"" + folderName + "/");

				// The path is joined by plain concatenation, so path must end with a separator.
				copy.toFile(path + "index.html");
		return res;
	}
	/**Cleans all the information within this Entity.*/
	public void clearDictionaires(){
		// Annotations, history and the icon are kept; only the cached properties and groups are
		// dropped.
		if ( propertyDictionary!=null) propertyDictionary.clear();
		if ( groupDictionary!=null) groupDictionary.clear();
	}
	/**Returns a cached property result, if present.
	 * 
	 * @param The name of the property.
	 * @return The cached property result.
	 */
	public ResultEntity getCachedProperty(String name) {
		if ( propertyDictionary!=null) return propertyDictionary.get(name);
		else return null;
	}
	public void setIconID(int id){
		iconID=id;
	}
	public int getIconID(){
		return iconID;
	}
	
	/**
	 * Returns the string representation of flaws that are excluded from flaw
	 * detection algorithms. It must be presented as a collection of strings.
	 */
	public Collection<String> getExcludedDesignFlaws() {
		// Returns null rather than an empty collection, so callers must check for null.
		return null;
	}
	public Collection<String> getAllExcludedDesignFlaws() {
		return null;
	}

	public void setHistory(IHistory iHistory) {
		this.history=iHistory;
	}
	public boolean hasHistory(){
		if ( history!=null) return true;
			else return false;
	}
	public IHistory  getHistory(){
		return history;
	}
	
}
