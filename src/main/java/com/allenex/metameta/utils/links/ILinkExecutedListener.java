/*
 * Declares the callbacks that a listener registered through
 * AbstractLinkAction.addExecutionListener must implement, one for each kind of link result. These
 * cover entity and graph views, metric groups drawn with a ColorFilter, source code display,
 * comparisons, duplication views and rule writing. Several overloads share the name executed and
 * differ only in their parameter lists, so callers choose between them by argument types. An
 * implementer has to provide every method, even one its view never uses.
 */
package com.allenex.metameta.utils.links;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.utils.html.ColorFilter;
import com.allenex.metameta.utils.html.HTMLString;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public interface ILinkExecutedListener {
	
	public void executed(Long address, AbstractEntityInterface o, String property);

	public void executed(GroupEntity groupWithMetricsRoot,
			ColorFilter cutOffPercentage, String property, Object filter, String metricFullName);
	
	/**
	 * Unlike the overload above, this one takes the groups as a map keyed by name and a list of
	 * metric names in place of one metric name.
	 */
	public void executed(HashMap<String, GroupEntity> groupWithMetricsRootMLTL, ColorFilter cutOffPercentage,
			String getName, ArrayList<String> metricFullName,  AbstractEntityInterface source);

	public void executed(String filePath);
	
	public void executed(HTMLString goToLine);

	public void openViewLinkExecuted(AbstractEntityInterface o,
			String name, List<Object> intValues);

	public void cyclesOnGraphLinkExecuted(AbstractEntityInterface o);

	public void executed(GroupEntity group, List<String> names, String metricFullName, String project1, String project2);

	public void comparatorLinkExecuted(AbstractEntityInterface o,
			AbstractEntityInterface other);

	public void selfDuplicationComparatorLinkExecuted(
			AbstractEntityInterface o, Long clustersCount, Long clusters,
			Long duplications, Long lines);

	public void showSourceCodeLinkExecuted(AbstractEntityInterface e, boolean use, boolean printSource);
	
	/**
	 * Takes the source lines and file path directly, where the overload above receives only the
	 * entity.
	 */
	public void showSourceCodeLinkExecuted(AbstractEntityInterface entity, List lines, String filePath, boolean use, boolean printSource);

	public void openDoubleMLTLinkExecuted(GroupEntity metricsBases,
			GroupEntity projectMetricsBases, String projectName,
			String projectBaseName, ColorFilter cutOffPercentage,
			String metricFullName, ArrayList<String> metricsBaseNames, String metricName);

	/**
	 * Same parameters as openDoubleMLTLinkExecuted, except that both metric bases come as maps of
	 * named groups in place of single groups.
	 */
	public void openDoubleMLT(HashMap<String,GroupEntity> metricsBases,
			HashMap<String,GroupEntity> projectMetricsBases, String projectName,
			String projectBaseName, ColorFilter cutOffPercentage,
			String metricFullName, ArrayList<String> metricsBaseNames, String metricName);

	/**
	 * Identifies the two compared sides by name strings, not by entity objects.
	 */
	public void comparatorLinkExecuted(String aName, String methodName,
			String bMethodName, String bName);

	public void graphViewLinkExecuted(AbstractEntityInterface o,
			GroupEntity groupWithMetricsRoot, String metricName);
	
	public void duplicationLinkExecuted(GroupEntity duplications,
			AbstractEntityInterface cloneClass, HTMLString.DuplicationType duplicationType, String metricFullName);
	
	public void actionLinkExecuted(AbstractEntityInterface o, final String metricFullName);

	public void writeIgnoreRuleToRulesFileExecuted(
			AbstractEntityInterface o, String metricFullName);
}
