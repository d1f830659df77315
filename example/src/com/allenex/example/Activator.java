/*
 * Registers a synonym dictionary and the example's link factory, then builds the shop model
 * through ShopModelBuilder. For each class the builder made, it prints the class's summed lines of
 * code, its big methods, its package and its extra metrics. It also writes an HTML report for that
 * class under the workspace's reports folder. The metamodel stays open until stop closes it.
 */
package com.allenex.example;

import com.allenex.metameta.abstractions.managers.ResourceManager;
import com.allenex.metameta.metamodel.Languages;
import com.allenex.metameta.metamodel.MetaModel;
import com.allenex.metameta.utils.dictionaries.DefaultSynonymDict;
import com.allenex.metameta.utils.html.HTMLPage;
import com.allenex.metameta.utils.links.ILinkVisitor;

import org.eclipse.core.runtime.Platform;
import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;

/**
 * Plays the caller of the metamodel core: builds a small model, queries it and writes one report
 * a class into the workspace's reports folder.
 */
public class Activator implements BundleActivator {

	public void start(BundleContext context) {
		ResourceManager.createNewinstance(Languages.TYPE_JAVA).registerSynonymDict(new DefaultSynonymDict());
		ResourceManager.linkActionsFactory = new PageLinks();
		ShopModelBuilder builder = new ShopModelBuilder();
		MetaModel.createFrom(builder, "shop");

		ILinkVisitor visitor = () -> false;
		String reports = Platform.getInstanceLocation().getURL().getFile() + "reports/";
		for (Element aClass : builder.getClasses()) {
			// With the builder's line counts, Order prints sum_LOC 42 (12 + 30) with both of its
			// methods as big, and Customer prints 17 (3 + 14) with only register as big.
			System.out.println(aClass.getName() + ": sum_LOC=" + aClass.getNumericalPropertyAsString("sum_LOC")
					+ ", big methods=" + aClass.getGroup("method group>>is big").getElements()
					+ ", package=" + aClass.belongsTo("package").getName()
					+ ", hidden metrics=" + HTMLPage.getAdditionalMetrics("", aClass.getEntityType().getName()));
			String path = reports + aClass.getName() + "/";
			aClass.printReport("", path, "links", visitor);
			System.out.println("report: " + path + "index.html");
		}
	}

	public void stop(BundleContext context) {
		MetaModel.closeMetaModel();
	}
}
