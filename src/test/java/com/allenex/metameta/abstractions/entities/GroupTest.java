/*
 * Exercises group queries on a small shop model that buildModel rebuilds before each test: a
 * package with two classes, their methods and a module holding one function, plus an "is big"
 * filter. The tests read groups through getGroup, getListGroup and getTestGroup, chain steps with
 * ">>" (filters, distinct, container, belongsTo), and check how groups are cached and merged. They
 * also check how belongsTo climbs through containers and how a property is collected over a
 * group's elements.
 */
package com.allenex.metameta.abstractions.entities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.allenex.metameta.abstractions.entities.TestModel.Node;
import com.allenex.metameta.abstractions.managers.EntityTypeManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class GroupTest {

	private Node aPackage;
	private Node order;
	private Node customer;
	private Node total;
	private Node checkout;
	private Node register;
	private Node aModule;

	@BeforeEach
	void buildModel() {
		TestModel.attachModelPlugins();
		// The filter keeps methods and functions with more than 10 lines: checkout (30), register
		// (14) and format (20), but not total (5).
		TestModel.filter("is big", entity -> entity.getNumericalPropertyAsDouble("LOC") > 10, "method", "function");
		aPackage = new Node("package", "shop", null);
		order = new Node("class", "Order", aPackage);
		customer = new Node("class", "Customer", aPackage);
		total = new Node("method", "total", order).with("LOC", 5.0);
		checkout = new Node("method", "checkout", order).with("LOC", 30.0);
		register = new Node("method", "register", customer).with("LOC", 14.0);
		aModule = new Node("module", "util", aPackage);
		new Node("function", "format", aModule).with("LOC", 20.0);
		// register appears twice, so the distinct step below has a duplicate to drop.
		order.with("callees", new ArrayList<>(List.of(register, checkout, register)));
	}

	@Test
	void chainAppliesFiltersDistinctContainerAndBelongsTo() {
		assertEquals(List.of(checkout), order.getGroup("method group >> is big").getElements());
		// distinct keeps the first occurrence of each element, giving register then checkout.
		assertEquals(List.of(register, checkout), order.getGroup("callees>>distinct").getElements());
		// Each callee is mapped to its class, register to Customer and checkout to Order, and the
		// repeated Customer is dropped.
		assertEquals(List.of(customer, order), order.getGroup("callees>>container").getElements());
		// All three callees lie in the shop package, which appears once.
		assertEquals(List.of(aPackage), order.getGroup("callees>>belongsTo:package").getElements());
		// Without a type, belongsTo leaves the elements as they are, duplicates included.
		assertEquals(List.of(register, checkout, register), order.getGroup("callees>>belongsTo").getElements());
		// The filtered methods give [total], and union appends the callees not yet present, so the
		// repeated register is added only once.
		assertEquals(List.of(total, register, checkout), order.getGroup("method group>>not is big")
				.union(order.getGroup("callees")).getElements());
	}

	@Test
	void groupsOfSubpartsAreMergedForATypeWithoutTheGroup() {
		// A package has no method group of its own, so its classes' groups are merged in part
		// order: Order's total and checkout, then Customer's register.
		assertEquals(List.of(total, checkout, register), aPackage.getGroup("method group").getElements());
		assertEquals(List.of(checkout, register), aPackage.getGroup("method group>>is big").getElements());
		assertEquals(List.of(total, checkout, register), aPackage.getListGroup("method group"));
		assertEquals(List.of(total, checkout), order.getListGroup("method group"));
		// The function group reaches format through the module.
		assertEquals(1, aPackage.getGroup("function group").size());
		assertEquals(0, aPackage.getGroup("no such group").size());
		assertEquals(List.of(), aPackage.getListGroup("no such group"));
		// An entity with no type yields an empty group, not null.
		assertEquals(0, new AbstractEntity(null).getGroup("method group").size());
	}

	@Test
	void cachedGroupIsLockedWhileTestAndMergedGroupsAreBuiltAnew() {
		GroupEntity methods = order.getGroup("method group");
		assertSame(methods, order.getGroup("method group"));
		// A class's own group is cached and locked, so both adding one element and adding another
		// group throw.
		assertThrows(IllegalStateException.class, () -> methods.add(register));
		assertThrows(IllegalStateException.class, () -> methods.addAll(customer.getGroup("method group")));

		// Each test group is a fresh copy that can be changed; the cached group still holds two
		// methods afterwards.
		GroupEntity test = order.getTestGroup("method group");
		assertNotSame(test, order.getTestGroup("method group"));
		test.add(register);
		assertEquals(2, order.getGroup("method group").size());
		// Merged groups are built anew on each call, so two reads are never the same object.
		assertNotSame(aPackage.getGroup("method group"), aPackage.getGroup("method group"));
	}

	@Test
	void belongsToWalksUpTheContainers() {
		assertSame(aPackage, checkout.belongsTo("package"));
		// capsule and container both stop at the nearest class, and no module or system lies above
		// these entities, so those lookups give null.
		assertSame(order, checkout.belongsTo("capsule"));
		assertSame(order, checkout.belongsTo("container"));
		assertSame(order, checkout.container());
		assertNull(checkout.belongsTo("module"));
		assertNull(aPackage.belongsTo("system"));
		// A function's capsule is its module.
		assertEquals(List.of(aModule), aModule.getGroup("function group>>belongsTo:capsule").getElements());
	}

	@Test
	void propertyIsCollectedFromTheElementsUnlessTheGroupHasItsOwn() {
		GroupEntity methods = aPackage.getGroup("method group");
		// Summing LOC over the three methods gives 5 + 30 + 14 = 49.
		assertEquals(49.0, methods.getProperty("LOC").aggregate("sum").getValue());
		// An empty group has no elements to collect from and gives null.
		assertNull(new GroupEntity(new ArrayList<>()).getProperty("LOC"));

		checkout.with("address", "shop.Order.checkout");
		List<Object> addresses = new ArrayList<>();
		for (AbstractEntityInterface address : methods.getProperty("address").getValueAsCollection())
			addresses.add(((ResultEntity) address).getValue());
		// Methods without their own address read as 0.0 rather than being skipped, so the list
		// keeps the elements' order: total, checkout, register.
		assertEquals(List.of(0.0, "shop.Order.checkout", 0.0), addresses);
		GroupEntity named = new NamedGroupEntity("big ones", EntityTypeManager.getEntityTypeForName("group"));
		named.addAll(methods);
		// A named group answers with its own address detail, the name attached for "group" in
		// TestModel, not with its elements' addresses.
		assertEquals("big ones", named.getProperty("address").getValue());
	}
}
