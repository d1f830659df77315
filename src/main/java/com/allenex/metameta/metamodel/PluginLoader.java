/*
 * Discovers plugin classes contributed through an Eclipse extension point and registers an
 * instance of each with EntityTypeManager. loadPlugins walks the sorted configuration elements,
 * finds each contributing bundle's class loader and root location, and hands them to a jar or a
 * folder scanner. Both scanners produce class-file names and pass them to loadPlugin. It keeps
 * only names under a plugins package, loads and instantiates them as AbstractPlugin, and attaches
 * them. Failures are printed, and scanning moves on to the next element or class.
 */
package com.allenex.metameta.metamodel;

import com.allenex.metameta.abstractions.managers.EntityTypeManager;
import com.allenex.metameta.abstractions.plugins.AbstractPlugin;
import com.allenex.metameta.utils.comparators.ExtensionOrderComparator;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.InvalidRegistryObjectException;
import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Bundle;
import org.osgi.framework.wiring.BundleWiring;

public class PluginLoader {

    private ArrayList<String> pluginNames;
    
    public void loadPlugins() {
        // Entity types are registered before any plugin is attached.
        EntityTypeManager.registerEntityTypes();
        IExtensionRegistry registry = Platform.getExtensionRegistry();
        IConfigurationElement[] config = registry.getConfigurationElementsFor("com.allenex.model.meta.plugins");
        // Sorting fixes the order in which extensions, and so their plugins, are attached.
        Arrays.sort(config, new ExtensionOrderComparator());
        
        for (int i = 0; i < config.length; i++) {
            IConfigurationElement configElement = config[i];
            try {
                String name = configElement.getAttribute("name");
                IExtension extension = configElement.getDeclaringExtension();
                String bundleId = extension.getContributor().getName();
                Bundle bundle = Platform.getBundle(bundleId);
                BundleWiring bundleWiring = bundle.adapt(BundleWiring.class);
                ClassLoader clBundle = bundleWiring.getClassLoader();
                URL entry = bundle.getEntry("/");
                
                // Bundles packed as a jar are scanned differently from plain folders
                URL u = FileLocator.resolve(entry);
                String path = u.getPath();
                // A resolved jar location carries a ".jar!" marker, as in "file:/opt/p.jar!/",
                // while an unpacked bundle resolves to a plain directory path.
                if (path.contains(".jar!")) {
                    loadPluginsFromJar(u, name, clBundle);
                } else {
                    loadPluginsFromFolder(u, name, clBundle);
                }
            } catch (InvalidRegistryObjectException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private static final String binPath = "bin/";

    private void loadPluginsFromFolder(URL url, String bundle, ClassLoader cl) {
        String path = url.getPath();
        try {
            // Classes are looked up both at the bundle root and under its bin/ folder, falling
            // back to the bundle's own class loader.
            URL dir = new URL ("file:" + path + binPath);
            URLClassLoader classLoader = new URLClassLoader(new URL[] {
                        url, dir
                    }, cl);
            // The list is reset on each call because collectPluginNamesFromPath appends to this
            // field.
            this.pluginNames = new ArrayList<String>();
            collectPluginNamesFromPath(path, "");
            for (String pluginName : this.pluginNames) {            	
            	// collected names use '.' as separator, so drop a leading "bin." package
            	if (pluginName.startsWith("bin.")) {
            		pluginName = pluginName.substring(4);           		
            	}
            	
                loadPlugin(pluginName, classLoader);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadPluginsFromJar(URL url, String bundle, ClassLoader cl) {
            String path = url.getPath();
            // Strips the leading "file:" and the trailing "!/", so "file:/opt/p.jar!/" gives
            // "/opt/p.jar".
            String jarFileName = path.substring(5, path.length()-2);
            
        try {   
                URLClassLoader classLoader = new URLClassLoader(new URL[] {url}, cl);
                JarFile jarFile = new JarFile(jarFileName);
                for (Enumeration entries = jarFile.entries(); entries.hasMoreElements();) {
                    String name = ((JarEntry) entries.nextElement()).getName();
                    // Every entry is offered, and loadPlugin itself skips those that are not
                    // plugin class files.
                    loadPlugin(name, classLoader);
                }
                jarFile.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    /**
     * Recursively collects class files below path, prefixing each with its directory names joined
     * by dots, as in "com.x.plugins.Foo.class".
     */
    private void collectPluginNamesFromPath(String path, String prefix) {

        File directory = new File(path);
        File[] listOfFiles = directory.listFiles();
        
        // listFiles yields null when path is not a readable directory, which ends this branch.
        if (null == listOfFiles) return; 
        
		for (File file : listOfFiles) {
			String name = file.getName();
			if (name.endsWith(".class") && file.isFile()) {
                this.pluginNames.add(prefix + name);
            }

            if (file.isDirectory()) {
                collectPluginNamesFromPath(path + File.separator + name, prefix + name + ".");
            }
        }
    }

	private boolean loadPlugin(String name, ClassLoader classLoader) {
        boolean loaderResult = true;        
        // Only class files whose name contains "plugins" anywhere are tried; resources and other
        // entries return false.
        boolean requiredPlugin = name.contains("plugins") && name.endsWith(".class");	
        
        if (requiredPlugin) {
			    	// Drops the extension and turns jar separators into dots, so
			    	// "com/x/plugins/Foo.class" becomes "com.x.plugins.Foo"; folder names already
			    	// use dots.
			    	String className = name.substring(0, name.lastIndexOf(".")).replace('/', '.');
			
			         try {
			             // asSubclass throws ClassCastException for classes that do not extend
			             // AbstractPlugin, and newInstance needs an accessible no-argument
			             // constructor.
			             Class<? extends AbstractPlugin> pluginClass = classLoader.loadClass(className)
			                     .asSubclass(AbstractPlugin.class);
			             AbstractPlugin plugin = pluginClass.newInstance();
			
			             if(plugin == null ) {
			            	 loaderResult = false;  // skip over (not plugin or not instantiable)
			             }
			             else {
			            	 EntityTypeManager.attach(plugin);
			             }

			         } catch (ClassCastException cce) {
			            	loaderResult = false;			          // skip over (not a plugin)
			         } catch (InstantiationException i) {
			            	loaderResult = false;			         // skip over (not instantiable)
			         } catch( Exception e ) {
			        	 loaderResult = false;
			        	 e.printStackTrace();				 
			         }  
        } 
        else {
        	loaderResult = false;			 // skip over (res; java cs; etc.)
        }
        
		// True only when the plugin was instantiated and attached.
		return loaderResult;        		
    }
}
