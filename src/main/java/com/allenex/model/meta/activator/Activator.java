/*
 * Plug-in life-cycle class. Constructing it loads plugins through PluginLoader. start publishes
 * this instance as the shared default, opens the instance-scope preference node for PLUGIN_ID and
 * then fills in defaults. stop flushes that node and clears the shared instance.
 */
package com.allenex.model.meta.activator;

import com.allenex.metameta.metamodel.PluginLoader;

import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.preferences.IEclipsePreferences;
import org.eclipse.core.runtime.preferences.IScopeContext;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle
 */
public class Activator extends Plugin {
	// The shared instance
	private static Activator plugin;
	// The plug-in ID
	public static final String PLUGIN_ID = "com.allenex.model.meta";

	private IEclipsePreferences eclipsePreferences;

	/**
	 * The constructor
	 */
	public Activator() {
		PluginLoader pluginLoader = new PluginLoader();
		pluginLoader.loadPlugins();
	}

	public void start(BundleContext context) throws Exception {
		// Has to be set before PreferenceInitializer is created, because its field initializer and
		// initializeDefaultPreferences both reach the store through getDefault.
		plugin = this;
		
		IScopeContext instanceScope = InstanceScope.INSTANCE;
		eclipsePreferences = instanceScope.getNode(PLUGIN_ID);
		// Runs only after eclipsePreferences has been assigned, since the initializer writes into
		// the node that getPreferenceStore returns.
		new PreferenceInitializer().initializeDefaultPreferences();

	}

	public void stop(BundleContext context) throws Exception {
		
		// Writes pending preference changes to the backing store; this expects start to have run,
		// because it uses the node that start assigns.
		eclipsePreferences.flush();
		plugin = null;
	}

	public static Activator getDefault() {
		return plugin;
	}

	public IEclipsePreferences getPreferenceStore() {
		return eclipsePreferences;
	}

}
