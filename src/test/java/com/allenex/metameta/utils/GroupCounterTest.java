/*
 * Checks the static GroupCounter tallies, each printed as one tab-separated line per identifier
 * and emptied by printing. The helper printed captures what a print method writes to System.out.
 */
package com.allenex.metameta.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;

class GroupCounterTest {

	@Test
	void countersTallyPerIdentifierAndResetWhenPrinted() {
		GroupCounter.addGroup("methods", 3, "class", false);
		GroupCounter.addGroup("methods", 0, "method", true);
		GroupCounter.addGroup("methods", 5, "class", false);
		GroupCounter.addFilter("is big", 2, new HashSet<String>(Set.of("method", "attribute")), true);
		GroupCounter.addProperty("LOC", "subsystem");
		GroupCounter.addProperty("LOC", "Class");

		assertEquals("methods\t3\t8\t5\t1\t1\t0\t0\t2\t1\t0\t0\n", printed(GroupCounter::printGroupSet));
		assertEquals("is big\t1\t2\t2\t0\t1\t0\t0\t0\t1\t1\t0\n", printed(GroupCounter::printFilterSet));
		assertEquals("LOC\t2\t0\t0\t0\t0\t0\t1\n", printed(GroupCounter::printPropertySet));
		// A second print of each set writes nothing, because the first print reset it.
		assertEquals("", printed(GroupCounter::printGroupSet) + printed(GroupCounter::printFilterSet) + printed(GroupCounter::printPropertySet));
	}

	private static String printed(Runnable print) {
		// System.out is swapped for a buffer and restored in finally, so a failing print still
		// leaves the console in place.
		PrintStream console = System.out;
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		System.setOut(new PrintStream(output, true));
		try {
			print.run();
		} finally {
			System.setOut(console);
		}
		// Line separators become "\n", so the expected text holds on every platform.
		return output.toString().replace(System.lineSeparator(), "\n");
	}
}
