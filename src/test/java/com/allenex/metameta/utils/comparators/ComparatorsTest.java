/*
 * Checks the sort orders of the comparators. The entity comparators sort by name, by container
 * name and by a metric value. The extension comparators compare the order attribute as text.
 * element fakes an IConfigurationElement with a JDK dynamic proxy that returns the given text for
 * any call whose only argument is "order", and null for anything else.
 */
package com.allenex.metameta.utils.comparators;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.TestModel;
import com.allenex.metameta.abstractions.entities.TestModel.Node;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.core.runtime.IConfigurationElement;
import org.junit.jupiter.api.Test;

class ComparatorsTest {

	@Test
	@SuppressWarnings("unchecked")
	void entitiesSortByNameContainerNameAndMetricValue() {
		TestModel.attachModelPlugins();
		// Name details for packages, classes and methods give the name comparators a value to
		// read.
		TestModel.detail("Name", "package", "class", "method");
		Node shop = new Node("package", "shop", null).with("Name", "shop");
		Node bank = new Node("package", "bank", null).with("Name", "bank");
		Node order = new Node("class", "Order", shop).with("Name", "Order").with("LOC", 2.1);
		Node account = new Node("class", "Account", bank).with("Name", "Account").with("LOC", 2.7);
		Node customer = new Node("class", "Customer", shop).with("Name", "Customer").with("LOC", 10.0);
		// LOC is attached for classes after the nodes are built; details read node values only
		// when called.
		TestModel.detail("LOC", "class");

		List<AbstractEntityInterface> classes = new ArrayList<>(List.of(order, account, customer));
		classes.sort(new EntityNameComparator());
		assertEquals(List.of(account, customer, order), classes);
		classes.sort(new ContainerNameComparator());
		// Account lies in bank, so it sorts before the two shop classes, and customer still
		// precedes order.
		assertEquals(List.of(account, customer, order), classes);
		List<AbstractEntityInterface> bySize = new ArrayList<>(List.of(order, account, customer));
		bySize.sort(new MetricsValueComparator("LOC"));
		// The metric sort is descending: 10.0, 2.7, 2.1.
		assertEquals(List.of(customer, account, order), bySize);
	}

	@Test
	void extensionsSortByTheTextOfTheirOrder() {
		List<IConfigurationElement> elements = new ArrayList<>(List.of(element("2"), element("10"), element("1")));
		elements.sort(new ExtensionOrderComparator());
		// Text order puts "10" between "1" and "2"; the reverse comparator flips that order.
		assertEquals(List.of("1", "10", "2"), orders(elements));
		elements.sort(new ExtensionOrderComparatorReverse());
		assertEquals(List.of("2", "10", "1"), orders(elements));
	}

	private static IConfigurationElement element(String order) {
		return (IConfigurationElement) Proxy.newProxyInstance(ComparatorsTest.class.getClassLoader(),
				new Class<?>[] {IConfigurationElement.class},
				(proxy, method, arguments) -> Arrays.asList(arguments).equals(List.of("order")) ? order : null);
	}

	private static List<String> orders(List<IConfigurationElement> elements) {
		List<String> orders = new ArrayList<>();
		for (IConfigurationElement element : elements)
			orders.add(element.getAttribute("order"));
		return orders;
	}
}
