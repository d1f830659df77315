/*
 * Checks a History of version transitions together with the HistoryUtil and HTMLString helpers
 * that read it. buildHistory gives one class transitions for versions 5, 4, 2 and 1, each with a
 * NOM event, and two of them also a God Class event. The tests read property values per version,
 * version lists around a given version, an evolution measure for NOM, and the "since when" text
 * for a design flaw.
 */
package com.allenex.metameta.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.allenex.metameta.abstractions.entities.Event;
import com.allenex.metameta.abstractions.entities.History;
import com.allenex.metameta.abstractions.entities.ITransition.TransitionType;
import com.allenex.metameta.abstractions.entities.TestModel;
import com.allenex.metameta.abstractions.entities.TestModel.Node;
import com.allenex.metameta.abstractions.entities.Transition;
import com.allenex.metameta.abstractions.entities.TransitionID;
import com.allenex.metameta.utils.html.HTMLString;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class HistoryTest {

	private static final List<String> versions = List.of("1", "2", "3", "4", "5");
	private Node aClass;
	private History history;

	/** Transitions are added newest first; version 3 has none */
	@BeforeEach
	void buildHistory() {
		TestModel.attachModelPlugins();
		aClass = new Node("class", "Order", null);
		history = new History();
		history.addTransition(transition("5", "NOM", "10"));
		history.addTransition(transition("4", "NOM", "8", "God Class", true));
		history.addTransition(transition("2", "NOM", "5", "God Class", false));
		history.addTransition(transition("1", "NOM", "3"));
		aClass.setHistory(history);
	}

	@Test
	void propertyHistoryCarriesTheLastChangeForward() {
		// Version 3 has no transition, so it repeats version 2's value, and the map runs 3, 5, 5,
		// 8, 10.
		Map<String, Object> numberOfMethods = HistoryUtil.computePropertyHistory(aClass, "NOM", versions);
		assertEquals(versions, List.copyOf(numberOfMethods.keySet()));
		assertEquals(List.of("3", "5", "5", "8", "10"), List.copyOf(numberOfMethods.values()));
		// God Class first shows up in version 2, so its history starts there.
		assertEquals(List.of("2", "3", "4", "5"), List.copyOf(HistoryUtil.computePropertyHistory(aClass, "God Class", versions).keySet()));
		assertEquals("5", HistoryUtil.computeProperty(aClass, "NOM", "3", versions));
		// A version that is not in the list gives null.
		assertNull(HistoryUtil.computeProperty(aClass, "NOM", "9", versions));
		// No transition carries LOC, and an entity without a history gives null.
		assertNull(HistoryUtil.computePropertyHistory(aClass, "LOC", versions));
		assertNull(HistoryUtil.computePropertyHistory(new Node("class", "New", null), "NOM", versions));

		assertEquals("2", HistoryUtil.getFirstVersionForEntity(aClass, List.of("3", "2", "1")));
		assertEquals(List.of("2", "3", "4", "5"), HistoryUtil.getAllVersionsNewerThan("2", versions));
		assertEquals(List.of("1", "2"), HistoryUtil.getAllVersionsOlderThan("3", versions));
		assertEquals(versions, HistoryUtil.getAllVersionsForEntity(aClass, versions));
		// Versions compare as numbers, so "10" is newer than "9", unlike in text order.
		assertTrue(HistoryUtil.isNewerOrEqualWith("10", "9"));
		assertFalse(HistoryUtil.isNewerOrEqualWith("8", "9"));
	}

	@Test
	void evolutionWeighsThePastChangesNearTheVersionMost() {
		GenericTuple<Double> evolution = HistoryUtil.getEvolutionOfNumberOfOperations(aClass, "NOM", "4", versions);
		assertEquals(3.5, evolution.getSecond());
		assertEquals(2.0, evolution.getFirst());
		Node method = new Node("method", "total", aClass);
		method.setHistory(history);
		// The same history on a method gives 0.0, so the measure depends on the entity and not
		// only on its transitions.
		assertEquals(0.0, HistoryUtil.getEvolutionOfNumberOfOperations(method, "NOM", "4", versions).getSecond());
	}

	@Test
	void historyFindsTransitionsEventsAndTheFirstFlawedVersion() {
		// God Class is false in version 2 and true in version 4, so it dates from version 4's
		// label.
		assertEquals("version 4", history.sinceWhenIsDesignFlaw("God Class"));
		assertNull(history.sinceWhenIsDesignFlaw("Data Class"));
		// The oldest version, 1, comes first even though its transition was added last.
		assertEquals("1", history.getFirstTransitionKey());
		assertEquals("1", history.sinceWhenIsEntity());
		// Among versions 1 to 3 the latest NOM value is version 2's 5; version 3 alone has no
		// transition and gives null.
		assertEquals("5", history.searchForLatestValueinVersions("NOM", List.of("1", "2", "3")));
		assertNull(history.searchForLatestValueinVersions("NOM", List.of("3")));
		assertFalse(history.hasNoTransitions());
		// The transitions run newest first, 5, 4, 2, 1, so the second to last is version 2.
		assertEquals("version 2", history.getSecondToLastVersion().getVersionLabel());

		Transition changed = (Transition) history.findTransition("4");
		assertTrue(changed.isComposedEvent());
		assertTrue(changed.isTransitionType(TransitionType.MODIFIED));
		// Removing NOM leaves a single event, so the transition is no longer composed.
		changed.removeEvent("NOM");
		assertFalse(changed.isComposedEvent());
		assertEquals("true", changed.findEvent("God Class").getChangedPropertyValue());

		assertEquals(" (since version <font COLOR=\"#CC0000\"><b>version 4</b></font>)",
				new HTMLString().printSinceWhen(aClass, "God Class", versions, null).toString());
		// With the versions cut to 1 through 4, version 4 is the newest, so the text reads "this"
		// version.
		assertEquals(" (since <font COLOR=\"#CC0000\"><b>this</b></font> version)",
				new HTMLString().printSinceWhen(aClass, "God Class", versions.subList(0, 4), null).toString());
		// No flaw, or no history, gives empty text.
		assertEquals("", new HTMLString().printSinceWhen(aClass, "Data Class", versions, null).toString());
		assertEquals("", new HTMLString().printSinceWhen(new Node("class", "New", null), "God Class", versions, null).toString());
	}

	/**
	 * Builds a MODIFIED transition from name and value pairs, keeping each value as text, so true
	 * becomes "true".
	 */
	private static Transition transition(String version, Object... events) {
		Transition transition = new Transition(new TransitionID(version, "version " + version), TransitionType.MODIFIED);
		for (int i = 0; i < events.length; i += 2)
			transition.addEvent((String) events[i], new Event((String) events[i], events[i + 1].toString()));
		return transition;
	}
}
