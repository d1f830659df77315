/*
 * Checks how entities read properties. A detail attached for the entity's type supplies the value,
 * and an operator prefix such as "sum_" aggregates the values of the subparts. Missing names fall
 * back in a fixed order. It also covers the "not" prefix, which properties end up in the cache,
 * and the typed readers with their number formatting. buildModel rebuilds a package holding one
 * class with methods of 12 and 30 lines.
 */
package com.allenex.metameta.abstractions.entities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.allenex.metameta.abstractions.entities.TestModel.Node;
import com.allenex.metameta.abstractions.managers.EntityTypeManager;
import com.allenex.metameta.abstractions.plugins.details.AbstractDetail;
import com.allenex.metameta.abstractions.plugins.operators.AggregationOperator;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PropertyTest {

	private Node aPackage;
	private Node aClass;
	private Node small;
	private Node big;

	@BeforeEach
	void buildModel() {
		TestModel.attachModelPlugins();
		aPackage = new Node("package", "shop", null);
		aClass = new Node("class", "Order", aPackage).with("abstract", false);
		small = new Node("method", "total", aClass).with("LOC", 12.0);
		big = new Node("method", "checkout", aClass).with("LOC", 30.0);
	}

	@Test
	void propertyComesFromTheTypesDetailAndSumAggregatesTheSubparts() {
		assertEquals(12.0, small.getProperty("LOC").getValue());
		assertEquals(42.0, aClass.getNumericalPropertyAsDouble("sum_LOC"));
		// A class has no LOC detail, so reading LOC gives the list of its methods' values in part
		// order.
		assertEquals(List.of(12.0, 30.0), values(aClass.getProperty("LOC")));
		// two levels up, the classes' list results are collected as one flat list
		new Node("method", "pay", new Node("class", "Invoice", aPackage)).with("LOC", 7.0);
		// max starts from 0 and keeps the larger value as it walks the results.
		EntityTypeManager.attach(new AggregationOperator("max") {
			public ResultEntity aggregate(ArrayList list) {
				double max = 0;
				for (Object result : list)
					max = Math.max(max, (Double) ((ResultEntity) result).getValue());
				return new ResultEntity(max);
			}
		});
		// The package now holds two classes, so sum_LOC covers 12 + 30 + 7 = 49.
		assertEquals(49.0, aPackage.getNumericalPropertyAsDouble("sum_LOC"));
		// max_LOC picks checkout's 30, and a whole number prints without decimals.
		assertEquals("30", aPackage.getNumericalPropertyAsString("max_LOC"));
	}

	@Test
	void missingPropertiesFollowTheLookupOrder() {
		// a method has subtypes but no part groups, so the subparts give 0.0
		assertEquals(0.0, small.getProperty("weight").getValue());
		assertEquals(0.0, aClass.getNumericalPropertyAsDouble("sum_weight"));
		// a type without subtypes has nothing to collect from
		assertNull(new ResultEntity(1.0).getProperty("weight"));
		// An entity with no type has no detail to ask and gives null.
		assertNull(new AbstractEntity(null).getProperty("LOC"));
		// an aggregation needs an operator of the values' type and a value
		assertEquals(1.0, new ResultEntity(new ArrayList<>(List.of(new ResultEntity(1.0)))).aggregate("sum").getValue());
		// TestModel attaches sum but no avg, so avg finds no operator and gives null; an empty
		// list gives null even for sum.
		assertNull(new ResultEntity(new ArrayList<>(List.of(new ResultEntity(1.0)))).aggregate("avg"));
		assertNull(new ResultEntity(new ArrayList<>()).aggregate("sum"));
	}

	@Test
	void notPrefixInvertsBooleansOnlyAndIsNotCached() {
		// not turns the stored false into true.
		assertEquals(true, aClass.getProperty("not abstract").getValue());
		// A non-boolean value passes through not unchanged.
		assertEquals(12.0, small.getProperty("not LOC").getValue());
		assertNull(aClass.getCachedProperty("not abstract"));
	}

	@Test
	void onlyCompatibleNamesAreCachedAndSystemCachesEverything() {
		// A one-element array lets both anonymous details count their calls, because inner classes
		// can only capture effectively final locals.
		int[] computations = new int[1];
		EntityTypeManager.attach(new AbstractDetail("LOC", "", new String[] {"method", "parameter", "system"}) {
			public ResultEntity compute(AbstractEntityInterface dest) {
				return new ResultEntity((double) ++computations[0]);
			}
		});
		EntityTypeManager.attach(new AbstractDetail("size", "", "method") {
			public ResultEntity compute(AbstractEntityInterface dest) {
				return new ResultEntity((double) ++computations[0]);
			}
		});
		// LOC on a method is computed once, as 1.0, and later reads return the cached result.
		ResultEntity first = small.getProperty("LOC");
		assertSame(first, small.getProperty("LOC"));
		// size is not cached for a method, so each read computes again and the counter goes to 2
		// and then 3.
		assertEquals(2.0, small.getProperty("size").getValue());
		assertEquals(3.0, small.getProperty("size").getValue());

		Node parameter = new Node("parameter", "amount", small);
		// For a parameter LOC is not cached either, so the counter goes to 4 and 5, and adding the
		// property by hand leaves no cached entry.
		assertEquals(4.0, parameter.getProperty("LOC").getValue());
		assertEquals(5.0, parameter.getProperty("LOC").getValue());
		parameter.addProperty("LOC", new ResultEntity(0.0));
		assertNull(parameter.getCachedProperty("LOC"));

		Node system = new Node("system", "all", null);
		// A system entity keeps any property added to it, while a method drops a name it does not
		// cache.
		system.addProperty("anything", new ResultEntity("kept"));
		assertEquals("kept", system.getStringProperty("anything"));
		small.addProperty("anything", new ResultEntity("dropped"));
		assertNull(small.getCachedProperty("anything"));
	}

	@Test
	void typedReadsAndNumberFormatting() {
		// The values are stored before their details are attached; the details read the node's
		// values only when called.
		small.with("ratio", 2.94159).with("count", 3).with("label", "x");
		TestModel.detail("ratio", "method");
		TestModel.detail("count", "method");
		TestModel.detail("label", "method");
		// The integer reader truncates 2.94159 to 2.
		assertEquals(2, small.getNumericalPropertyAsInteger("ratio"));
		// With 3 digits the value rounds to 2.942; 0 digits gives 2.9 and the default gives 2.94.
		assertEquals("2.942", small.getNumericalPropertyAsString("ratio", 3));
		assertEquals("2.9", small.getNumericalPropertyAsString("ratio", 0));
		assertEquals("2.94", small.getNumericalPropertyAsString("ratio"));
		assertEquals("12", small.getNumericalPropertyAsString("LOC"));
		// count was stored as an Integer, not a Double, so the double reader falls back to 0.0.
		assertEquals(0.0, small.getNumericalPropertyAsDouble("count"), "an Integer reads as 0.0");
		assertEquals(0, small.getNumericalPropertyAsInteger("label"));
		assertEquals("x", small.getStringProperty("label"));
		// For a non-string value the string reader returns "no", the property name, "defined for "
		// and the entity's name, all run together.
		assertEquals("nocountdefined for total", small.getStringProperty("count"));
		assertEquals("nonothingdefined for NONAME(AbstractEntity)", new AbstractEntity(null).getStringProperty("nothing"));
	}

	/**
	 * Unwraps each element of a list result into its plain value, keeping the order.
	 */
	private static List<Object> values(ResultEntity result) {
		List<Object> values = new ArrayList<Object>();
		for (AbstractEntityInterface element : result.getValueAsCollection())
			values.add(((ResultEntity) element).getValue());
		return values;
	}
}
