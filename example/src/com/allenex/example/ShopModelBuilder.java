/*
 * Creates the package shop, its classes Order and Customer, and four methods with their lines of
 * code. It keeps the classes for the caller and enters them in the address map.
 */
package com.allenex.example;

import com.allenex.metameta.metamodel.AbstractModelBuilder;

import java.util.ArrayList;

/**
 * Builds a small model: the package "shop" with two classes and their methods.
 */
public class ShopModelBuilder extends AbstractModelBuilder {

	private ArrayList<Element> classes = new ArrayList<Element>();

	public void buildModel() {
		Element shop = new Element("package", "shop", null, 0);
		Element order = new Element("class", "Order", shop, 0);
		new Element("method", "total", order, 12);
		new Element("method", "checkout", order, 30);
		Element customer = new Element("class", "Customer", shop, 0);
		new Element("method", "getName", customer, 3);
		new Element("method", "register", customer, 14);
		classes.add(order);
		classes.add(customer);
		// Keys are the package name and the class name joined by a dot, such as "shop.Order"; the
		// package and the methods get no address.
		for (Element aClass : classes)
			addressMap.put(shop.getName() + "." + aClass.getName(), aClass);
	}

	public ArrayList<Element> getClasses() {
		return classes;
	}
}
