/*
 * Checks the MetaModel singleton. createFrom builds a model through an AbstractModelBuilder unless
 * one exists for the same source path. closeMetaModel drops the instance, empties the current
 * builder's address map and forgets the links registered with ResourceManager. The nested Builder
 * makes one addressed class and counts how often it builds. Each test closes the model afterwards,
 * so the next test starts with none.
 */
package com.allenex.metameta.metamodel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.allenex.metameta.abstractions.entities.AbstractEntityInterface;
import com.allenex.metameta.abstractions.entities.GroupEntity;
import com.allenex.metameta.abstractions.entities.NamedGroupEntity;
import com.allenex.metameta.abstractions.entities.TestModel;
import com.allenex.metameta.abstractions.entities.TestModel.Node;
import com.allenex.metameta.abstractions.managers.ResourceManager;
import com.allenex.metameta.utils.links.AbstractLinkAction;

import java.util.ArrayList;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class MetaModelTest {

	/** Builds one class and counts its builds */
	static class Builder extends AbstractModelBuilder {
		/**
		 * Counts buildModel calls so the test can tell a new build from a reused model.
		 */
		int builds;
		Node aClass;

		public void buildModel() {
			builds++;
			aClass = new Node("class", "Order", null).with("address", "shop.Order");
			// Puts the class into the builder's address map under its own address.
			addressMap.put("shop.Order", aClass);
		}
	}

	@AfterEach
	void close() {
		MetaModel.closeMetaModel();
	}

	@Test
	void modelIsBuiltOncePerSourcePathAndClosingCleansTheBuilder() {
		TestModel.attachModelPlugins();
		Builder first = new Builder();
		MetaModel.createFrom(first, "/src/shop");
		MetaModel model = MetaModel.instance();
		Builder ignored = new Builder();
		// The same source path, even with the extra true argument, keeps the existing model and
		// never calls the new builder.
		MetaModel.createFrom(ignored, "/src/shop", true);
		assertSame(model, MetaModel.instance());
		assertEquals(1, first.builds);
		assertEquals(0, ignored.builds);

		Builder second = new Builder();
		// A different path builds a fresh model.
		MetaModel.createFrom(second, "/src/bank");
		assertNotSame(model, MetaModel.instance());
		assertEquals(1, second.builds);

		ResourceManager.registerLink(new AbstractLinkAction() {
			public void execute() {
			}

			protected Long getInstanceAddress() {
				return 7L;
			}
		});
		// A link with instance address 7 is found under the key "7_".
		assertTrue(ResourceManager.getLinkForAddress("7_") != null);
		MetaModel.closeMetaModel();
		assertNull(MetaModel.instance());
		// Closing empties only the current builder's map; the first builder's map still holds its
		// class.
		assertTrue(second.getAddressMap().isEmpty());
		assertFalse(first.getAddressMap().isEmpty());
		assertNull(ResourceManager.getLinkForAddress("7_"));
	}

	@Test
	void addressMapKeepsTheFirstEntityForAnAddress() {
		TestModel.attachModelPlugins();
		Builder builder = new Builder();
		MetaModel.createFrom(builder, "/src/shop");
		Node again = new Node("class", "Order", null).with("address", "shop.Order");
		Node method = new Node("method", "total", again).with("address", "shop.Order.total");
		Node noAddress = new Node("parameter", "amount", method);
		// again has the built class's address, so the map keeps the class stored first; a
		// parameter has no address detail, so noAddress adds nothing.
		MetaModel.instance().addEntityToAddressMap(again);
		MetaModel.instance().addEntityToAddressMap(method);
		MetaModel.instance().addEntityToAddressMap(noAddress);
		GroupEntity group = new NamedGroupEntity("all", new ArrayList<AbstractEntityInterface>());
		// The group goes in under its name, "all", taken from the group address detail.
		MetaModel.instance().addGroupToAddressMap(group);

		assertSame(builder.aClass, builder.getAddressMap().get("shop.Order"));
		assertSame(method, builder.getAddressMap().get("shop.Order.total"));
		assertSame(group, builder.getAddressMap().get("all"));
		// Three entries remain: the class, the method and the group.
		assertEquals(3, builder.getAddressMap().size());
	}
}
