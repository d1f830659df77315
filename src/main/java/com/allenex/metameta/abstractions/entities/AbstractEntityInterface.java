/*
 * Declares what every entity offers: typed property lookup, named groups of related entities,
 * container walking, annotations, filter checks and HTML reports. In AbstractEntity, the numeric
 * and string getters go through getProperty, and uses, isUsed and contains all delegate to
 * getGroup.
 */
package com.allenex.metameta.abstractions.entities;

import com.allenex.metameta.abstractions.plugins.filters.FilteringRule;
import com.allenex.metameta.utils.html.HTMLString;
import com.allenex.metameta.utils.links.ILinkVisitor;

import java.util.Collection;
import java.util.List;

public interface AbstractEntityInterface {

	String getName();

	EntityType getEntityType();

	void setEntityType(EntityType type);

	ResultEntity getProperty(String prop);

	void removeProperty(String prop);

	void addProperty(String prop, ResultEntity res);

	/**
	 * AbstractEntity splits the name on ">>", builds the first part with getSimpleGroup, then
	 * applies distinct, container, belongsTo:type or a filter, as in "containedIn>>distinct".
	 */
	GroupEntity getGroup(String prop);

	/**
	 * With test true, AbstractEntity skips the group cache and does not store the result.
	 */
	GroupEntity getSimpleGroup(String prop, boolean test);

	List getListGroup(String prop);

	GroupEntity uses(String Relation);

	GroupEntity isUsed(String Relation);

	GroupEntity contains(String prop);

	/**
	 * Returns null if no container matches; "capsule" also matches a class or module.
	 */
	AbstractEntityInterface  belongsTo(String relation);

	void putAnnotation(String key, Object annotation);

	Object getAnnotation(String key);

	/**
	 * Yields 0.0 when the property is missing or not a Double.
	 */
	double getNumericalPropertyAsDouble(String name);

	int getNumericalPropertyAsInteger(String name);

	String getNumericalPropertyAsString(String name, int decims);

	String getNumericalPropertyAsString(String name);

	String getStringProperty(String name);

	boolean satisfiesCondition(FilteringRule cond);

	boolean satisfiesCondition(String name);

	boolean contradictsCondition(FilteringRule cond);

	boolean contradictsCondition(String name);

	boolean getBooleanProperty(String name);

	String translate(String word);

	boolean hasEntityType(String eType);

	AbstractEntityInterface container();
	
	Collection<String> getExcludedDesignFlaws();

	HTMLString generateHTMLCodeWithLinks(String templateName, ILinkVisitor theVisitor, Object... params);

	HTMLString generateHTMLCodeWithoutLinks(String templateName, Object... params);

	HTMLString getPage(ILinkVisitor theVisitor);

	HTMLString getPage(String pageName, ILinkVisitor theVisitor);

	HTMLString printReport(String pageName, String path, String folderName, ILinkVisitor theVisitor);

	/**
	 * Reads only the cache and never computes a property.
	 */
	ResultEntity getCachedProperty(String name);

	int getIconID();

	Collection<String> getAllExcludedDesignFlaws();

	boolean hasHistory();

	IHistory getHistory();
	
	public void setHistory(IHistory iHistory);

}
