/*
 * Rebuilds an entity property's value per version from its history and scores how much it changed.
 * computePropertyHistory walks an ordered list of version strings and carries the last recorded
 * value forward; the other lookups and the weighted change scores all build on that map. Versions
 * are compared as integers, and the sublist helpers rely on the list's order.
 */
package com.allenex.metameta.utils;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.IEvent;
import com.allenex.metameta.abstractions.entities.IHistory;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HistoryUtil {

	/**
	 * Versions before the property's first event are left out, and later versions without an event
	 * repeat the last value. For example, versions [1,2,3,4] with one event at 2 setting "5" give
	 * {2:"5",3:"5",4:"5"}. Returns null when no listed version had an event.
	 */
	public static Map<String, Object> computePropertyHistory(
			AbstractEntityInterface aei, String property,
			List<String> versionsList) {
		// Insertion order follows versionsList, and callers iterate the keys as a timeline.
		Map<String, Object> history = new LinkedHashMap<String, Object>();
		if (!aei.hasHistory())
			return null;
		IHistory ihis = aei.getHistory();
		Object lastValue = null;
		for (String rev : versionsList)
			if (ihis.containsTransition(rev)) {
				IEvent ie = ihis.findTransition(rev).findEvent(property);
				if (ie != null) {
					history.put(rev, ie.getChangedPropertyValue());
					lastValue = ie.getChangedPropertyValue();
				} else {
					if (lastValue != null)
						history.put(rev, lastValue);
				}
			} else {
				if (lastValue != null)
					history.put(rev, lastValue);
			}
		if (lastValue != null)
			return history;
		return null;
	}

	/**
	 * Also returns null when version comes before the first event or is not listed.
	 */
	public static Object computeProperty(AbstractEntityInterface aei,
			String property, String version, List<String> versionsList) {
		Map<String, Object> hmr = computePropertyHistory(aei, property,
				versionsList);
		if (hmr == null)
			return null;
		for (String key : hmr.keySet())
			if (key.equals(version))
				return hmr.get(key);
		return null;
	}

	/**
	 * Returns the first listed version that holds a transition.
	 */
	public static String getFirstVersionForEntity(AbstractEntityInterface aei,
			List<String> versionsList) {
		if (!aei.hasHistory())
			return null;
		IHistory ihis = aei.getHistory();
		for (String rev : versionsList)
			if (ihis.containsTransition(rev))
				return rev;
		return null;
	}

	/**
	 * Returns the values through version, oldest first, or all values if version is not a key. The
	 * map's values must be numeric Strings.
	 */
	private static List<Double> listOfPreviousNumberOfOperations(
			AbstractEntityInterface aei, String property, String version,
			List<String> listOfVersion) {
		if ((!aei.hasHistory()))
			return new ArrayList<Double>();
		List<Double> rez = new ArrayList<Double>();
		if ((aei.hasEntityType("class") || aei.hasEntityType("module"))
				&& (HistoryUtil.isNewerOrEqualWith(version, aei.getHistory()
						.sinceWhenIsEntity()))) {
			Map<String, Object> hmr = computePropertyHistory(aei, property,
					listOfVersion);
			if (hmr != null)
				for (String key : hmr.keySet()) {
					rez.add(Double.parseDouble((String) hmr.get(key)));
					if (key.equals(version))
						break;
				}
		}
		return rez;
	}

	/**
	 * Returns the values at versions that are numerically not older than version.
	 */
	private static List<Double> listOfFutureNumberOfOperations(
			AbstractEntityInterface aei, String property, String version,
			List<String> listOfVersion) {
		if ((!aei.hasHistory()))
			return new ArrayList<Double>();
		List<Double> rez = new ArrayList<Double>();
		if ((aei.hasEntityType("class") || aei.hasEntityType("module"))
				&& (HistoryUtil.isNewerOrEqualWith(version, aei.getHistory()
						.sinceWhenIsEntity()))) {
			Map<String, Object> hmr = computePropertyHistory(aei, property,
					listOfVersion);
			if (hmr != null)
				for (String key : hmr.keySet())
					if (HistoryUtil.isNewerOrEqualWith(key, version))
						rez.add(Double.parseDouble((String) hmr.get(key)));
		}
		return rez;
	}

	/**
	 * Both arguments must be integer strings, or parseInt throws NumberFormatException.
	 */
	public static boolean isNewerOrEqualWith(String v1, String v2) {
		int i1 = Integer.parseInt(v1);
		int i2 = Integer.parseInt(v2);
		if (i1 >= i2)
			return true;
		else
			return false;
	}

	/**
	 * The tuple is (future, past). Each change between neighbouring values adds its size times a
	 * power of two. Past values [2,4,5] are weighted 0.5 then 1, giving 2·0.5+1·1 = 2.0. Future
	 * values [5,7,7,3] are weighted 1, 0.5 and 0.25, giving 2+0+4·0.25 = 3.0.
	 */
	public static GenericTuple<Double> getEvolutionOfNumberOfOperations(
			AbstractEntityInterface aei, String property, String version,
			List<String> versionsList) {
		List<Double> rezPast = listOfPreviousNumberOfOperations(aei, property,
				version, versionsList);
		List<Double> rezFuture = listOfFutureNumberOfOperations(aei, property,
				version, versionsList);
		Double previousRevisionsEvolutionCoefficient = 0.0;
		Double futureRevisionsEvolutionCoefficient = 0.0;
		// past changes weigh more the closer they are to the given version
		if (rezPast.size() > 1)
			for (int i = 1, len = rezPast.size(); i < len; i++)
				if (rezPast.get(i).doubleValue() != rezPast.get(i - 1).doubleValue())
					previousRevisionsEvolutionCoefficient += Math.abs(rezPast
							.get(i) - rezPast.get(i - 1))
							* Math.pow(2, -len + i + 1);
		// future changes weigh less the farther they are from the given version
		if (rezFuture.size() > 1)
			for (int i = 1, len = rezFuture.size(); i < len; i++)
				if (rezFuture.get(i).doubleValue() != rezFuture.get(i - 1).doubleValue())
					futureRevisionsEvolutionCoefficient += Math.abs(rezFuture
							.get(i) - rezFuture.get(i - 1))
							* Math.pow(2, 1 - i);
		return new GenericTuple<Double>(futureRevisionsEvolutionCoefficient,
				previousRevisionsEvolutionCoefficient);
	}

	/**
	 * Returns null when no listed version has a transition.
	 */
	public static List<String> getAllVersionsForEntity(AbstractEntityInterface aei, List<String> versionsList) {
		String firstVersion = HistoryUtil.getFirstVersionForEntity(aei,
				versionsList);
		if (firstVersion == null)
			return null;
		return getAllVersionsNewerThan(firstVersion,
				versionsList);
	}

	/**
	 * Returns a view backed by versionsList, from minVersion inclusive. minVersion must be listed,
	 * or subList gets -1 and throws.
	 */
	public static List<String> getAllVersionsNewerThan(String minVersion, List<String> versionsList) {
		return versionsList.subList(versionsList.indexOf(minVersion),
				versionsList.size());
	}
	
	/**
	 * Returns a view of the versions before maxVersion, exclusive, so maxVersion must be listed.
	 */
	public static List<String> getAllVersionsOlderThan(String maxVersion, List<String> versionsList) {
		return versionsList.subList(0, versionsList.indexOf(maxVersion));
	}

}
