/*
 * Tests filtering rules on a small model of TestModel nodes. It covers named filters found through
 * an entity's type, cached boolean properties, And, Or and Not rules built over their type names,
 * and a filter by container. Each test gets fresh rules and nodes from the setup.
 */
package com.allenex.metameta.abstractions.entities;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.allenex.metameta.abstractions.entities.TestModel.Node;
import com.allenex.metameta.abstractions.plugins.filters.FilteringRule;
import com.allenex.metameta.abstractions.plugins.filters.composed.AndComposedFilteringRule;
import com.allenex.metameta.abstractions.plugins.filters.composed.NotComposedFilteringRule;
import com.allenex.metameta.abstractions.plugins.filters.composed.OrComposedFilteringRule;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class FilterTest {

	private FilteringRule isBig;
	private FilteringRule isPublic;
	private Node order;
	private Node small;
	private Node big;
	private Node field;

	@BeforeEach
	void buildModel() {
		TestModel.attachModelPlugins();
		// isBig applies to methods only and isPublic to methods and attributes, so field can only
		// ever pass isPublic.
		isBig = TestModel.filter("is big", entity -> entity.getNumericalPropertyAsDouble("LOC") > 10, "method");
		isPublic = TestModel.filter("is public", entity -> entity.getName().startsWith("get"), "method", "attribute");
		Node aPackage = new Node("package", "shop", null);
		order = new Node("class", "Order", aPackage);
		small = new Node("method", "getTotal", order).with("LOC", 5.0);
		big = new Node("method", "checkout", order).with("LOC", 30.0);
		field = new Node("attribute", "getterLike", order);
	}

	@Test
	void namedFilterIsAppliedThroughTheEntityType() {
		assertTrue(big.getBooleanProperty("is big"));
		assertTrue(big.satisfiesCondition("is big"));
		assertFalse(small.satisfiesCondition("is big"));
		assertTrue(small.contradictsCondition("is big"));
		// A "not " prefix negates the named filter: small has 5 lines, so "not is big" is true.
		assertTrue(small.getBooleanProperty("not is big"));
		assertFalse(big.getBooleanProperty("no such filter"));
		// A class is not among the rule's types, and an entity without a type fails any named
		// filter.
		assertFalse(order.satisfiesCondition("is big"));
		assertFalse(new AbstractEntity(null).getBooleanProperty("is big"));
		assertTrue(big.satisfiesCondition(isBig));
		assertTrue(small.contradictsCondition(isBig));
	}

	@Test
	void cachedBooleanWinsOverTheFilter() {
		Node system = new Node("system", "all", null);
		TestModel.filter("is large", entity -> false, "system");
		system.addProperty("is large", new ResultEntity(true));
		// A stored boolean result is read before the filter, which here always returns false; a
		// stored string reads as false.
		assertTrue(system.getBooleanProperty("is large"));
		system.addProperty("is large", new ResultEntity("yes"));
		assertFalse(system.getBooleanProperty("is large"));
	}

	@Test
	void composedRulesApplyToTheIntersectionOrTheUnionOfTheirTypes() {
		FilteringRule and = new AndComposedFilteringRule(isBig, isPublic);
		FilteringRule or = new OrComposedFilteringRule(isBig, isPublic);
		FilteringRule not = new NotComposedFilteringRule(isBig);
		// And keeps the types the two rules share, Or keeps all their types in first-seen order,
		// and Not keeps those of its one rule.
		assertArrayEquals(new String[] {"method"}, and.getDescriptorObject().getAllEntityTypeNames());
		assertArrayEquals(new String[] {"method", "attribute"}, or.getDescriptorObject().getAllEntityTypeNames());
		assertArrayEquals(new String[] {"method"}, not.getDescriptorObject().getAllEntityTypeNames());
		assertEquals("(is big and is public)", and.getDescriptorObject().getName());

		// small (5 lines, named getTotal) is public but not big, and checkout is big but not
		// public, so And fails on both while Or passes both.
		assertFalse(and.applyFilter(small));
		assertFalse(and.applyFilter(big));
		assertTrue(or.applyFilter(small));
		assertTrue(or.applyFilter(big));
		// field is an attribute: Or passes it through isPublic, since "getterLike" starts with
		// "get", while And's types leave attributes out.
		assertTrue(or.applyFilter(field));
		assertFalse(and.applyFilter(field));
		assertTrue(not.applyFilter(small));
		assertFalse(not.applyFilter(big));
		assertFalse(not.applyFilter(order));

		((AndComposedFilteringRule) and).setSecondFilter(null);
		assertFalse(and.applyFilter(big));
	}

	@Test
	void inThisContainerKeepsTheEntitiesOfThatContainerObject() {
		Node other = new Node("class", "Order", order.parent);
		Node elsewhere = new Node("method", "checkout", other).with("LOC", 30.0);
		FilteringRule inOrder = new InThisContainer(order, "class");
		assertTrue(inOrder.applyFilter(big));
		assertTrue(inOrder.applyFilter(field));
		// elsewhere sits in a class that is also named Order, so the rule matches the container
		// object, not its name; the package is rejected as well.
		assertFalse(inOrder.applyFilter(elsewhere));
		assertFalse(inOrder.applyFilter(order.parent));
	}
}
