/*
 * Locates resource files and folders contributed by plugins, whether they are packed in jars or
 * unpacked on disk. The constructor reads the resource-location extensions once, sorted by
 * descending "order". findResourceFullName and findUnpackedResourceFullName then search those
 * locations in that order and stop at the first hit. Other methods resolve a named bundle's root
 * directly or build paths under the platform install location, and lookups report failures by
 * printing the stack trace and returning null.
 */
package com.allenex.metameta.utils.configfile;

import com.allenex.metameta.utils.comparators.ExtensionOrderComparatorReverse;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Bundle;

public class ConfigFile {

	/**
	 * Holds the resolved root URLs of the contributed resource locations, highest "order" first;
	 * only the constructor fills it.
	 */
	private ArrayList<URL> resourceLocations = new ArrayList<URL>();

	public ConfigFile() {
		IConfigurationElement[] config = Platform.getExtensionRegistry()
				.getConfigurationElementsFor(
						"com.allenex.model.meta.resources");
		
		Arrays.sort(config, new ExtensionOrderComparatorReverse());

		for (int i = 0; i < config.length; i++) {
			IConfigurationElement e = config[i];
			String name = e.getAttribute("name");
			// Only elements named resource_location contribute, and their location attribute is a
			// path inside the contributing bundle.
			if (name.equals("resource_location")) {
				String pluginID = e.getDeclaringExtension().getContributor()
						.getName();
				Bundle bundle = Platform.getBundle(pluginID);
				try {
					// FileLocator.resolve turns the bundle entry URL into a file: or jar: URL; if
					// it throws, that location is skipped.
					resourceLocations
							.add(FileLocator.resolve(bundle.getEntry(e
									.getAttribute("location"))));

				} catch (IOException er) {
					er.printStackTrace();
				}
			}
		}

	}

	public String getIconFullName(String iconName) {
		return findResourceFullName("icons/" + iconName);
	}

	/**
	 * Returns null if the resource is not found or cannot be opened, and the caller must close the
	 * reader.
	 */
	public BufferedReader getResourceReader(String partialResourceName) {
		BufferedReader br;
		String fullResourceName = findResourceFullName(partialResourceName);
		if (fullResourceName == null)
			return null;

		try {
			// A "jarpath!/entry" name is read through a jar: URL; any other name is opened as a
			// file path.
			br = new BufferedReader(new InputStreamReader(fullResourceName.contains(".jar!")
					? new URL("jar:" + fullResourceName).openStream()
					: new FileInputStream(fullResourceName)));
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
		return br;
	}

	/**
	 * Returns the first location holding the resource, or null. Jar locations yield
	 * "jarpath!/entry"; folder ones a file path.
	 */
	public String findResourceFullName(String partialResourceName) {
		String fullResourceName = null;
		String separator = "/";
		for (URL url : resourceLocations) {
			String resLocation = url.getPath();
			// For a jar: URL, getPath yields "file:/…/x.jar!/prefix", so uPath is a file URI that
			// new File(URI) accepts.
			if (resLocation.contains(".jar!")) {
				try {
					// Keeps everything through ".jar" as the jar URI; the entry path starts after
					// the "!/".
					String uPath = resLocation.substring(0,
							resLocation.indexOf(".jar!") + 4);
					String path = resLocation.substring(resLocation
							.indexOf(".jar!") + 6)
							+ partialResourceName;
					// Every entry is scanned, then the JarFile is closed.
					JarFile jarFile = new JarFile(new File(new URI(uPath)));
					Enumeration<JarEntry> jarEnum = jarFile.entries();
					while (jarEnum.hasMoreElements()) {
						JarEntry entry = jarEnum.nextElement();
						if (entry.getName().equals(path)) {
							fullResourceName = uPath + "!/" + path;
						}
					}
					jarFile.close();
				} catch (IOException e) {
					e.printStackTrace();
				} catch (URISyntaxException e) {
					e.printStackTrace();
				}
			} else {
				// For folder locations, the joined path is simply tested on disk.
				fullResourceName = resLocation + separator
						+ partialResourceName;
				if (!(new File(fullResourceName).exists()))
					fullResourceName = null;
			}
			// The search stops at the first location holding the resource, so earlier,
			// higher-order locations win.
			if (fullResourceName != null)
				break;
		}
		return fullResourceName;
	}

	/**
	 * Works like findResourceFullName but checks only folder locations, and adds no extra
	 * separator when the location already ends with "/". This suits directories such as
	 * "quality/".
	 */
	public String findUnpackedResourceFullName(String partialResourceName) {
		String fullResourceName = null;
		String separator = "/";
		for (URL url : resourceLocations) {
			String resLocation = url.getPath();
			if (!resLocation.contains(".jar!")) {
				if (resLocation.endsWith("/"))
					fullResourceName = resLocation + partialResourceName;
				else
					fullResourceName = resLocation + separator
							+ partialResourceName;
				if (!(new File(fullResourceName).exists()))
					fullResourceName = null;
			}
			if (fullResourceName != null)
				break;
		}
		return fullResourceName;
	}

	public String getQualityModelFolder() {
		return findUnpackedResourceFullName("quality/");
	}

	/**
	 * Falls back to "res/license/" under the root of a fixed resources bundle when no unpacked
	 * location holds "license/". That fallback path is not checked for existence.
	 */
	public String getDefaultLicenseFileDir() {
		String licenseDir = findUnpackedResourceFullName("license/");
		if (licenseDir == null) {
			String pluginID = "com.allenex.resources";
			Bundle bundle = Platform.getBundle(pluginID);
			try {
				String location = FileLocator.resolve(bundle.getEntry("/"))
						.getPath();

				if (!location.endsWith(File.separator))
					location += File.separator;
				licenseDir = location + "res/license/";
			} catch (IOException er) {
				er.printStackTrace();
			}
		}
		return licenseDir;

	}

	public String getInstallLocation() {
		return Platform.getInstallLocation().getURL().getFile();
	}

	/**
	 * Appends an OS-specific batch executable name to the install path; on macOS the executable
	 * lies inside an app bundle.
	 */
	public String getExecutable() {
		String rez;
		rez = Platform.getInstallLocation().getURL().getFile();
		if (Platform.getOS().toLowerCase().contains("win"))
			rez += "inFusionBatch.exe";
		else if (Platform.getOS().toLowerCase().contains("macosx"))
				rez += "/inFusion.app/Contents/MacOS/" + "inFusionBatch";
			else
				rez += "inFusionBatch";
		return rez;
	}

	/**
	 * A trailing "/" is ensured so the result names a folder; returns null if that folder does not
	 * exist in the bundle's unpacked root.
	 */
	public String getUnpackedFolder(String relPath, String pluginId) {
		if (!relPath.endsWith("/"))
			relPath += "/";
		return getResourceFromUnpackedPlugin(relPath, pluginId);
	}

	private String getResourceFromUnpackedPlugin(String relPath, String pluginId) {
		Bundle bundle = Platform.getBundle(pluginId);
		try {
			URL url = FileLocator.resolve(bundle.getEntry("/"));
			return resourceFromFolder(url, relPath);
		} catch (IOException er) {
			er.printStackTrace();
		}
		return null;

	}

	/**
	 * Reads relativePath from a bundle's root, opening either a jar entry or a file depending on
	 * how the bundle is installed. Returns null when the resource is missing or on I/O failure.
	 */
	public BufferedReader getPluginResource(String pluginId,
			String relativePath) {
		Bundle bundle = Platform.getBundle(pluginId);
		URL url;
		try {
			url = FileLocator.resolve(bundle.getEntry("/"));
			if (url.getPath().contains(".jar!")) {
				InputStream is = resourceFromJar(url, relativePath);
				if (is != null)
					return new BufferedReader(new InputStreamReader(is));
				else
					return null;
			} else {
				String resourceFullName = resourceFromFolder(url, relativePath);
				if (resourceFullName == null)
					return null;
				File f = new File(resourceFullName);
				if (!f.exists())
					return null;
				return new BufferedReader(new InputStreamReader(
						new FileInputStream(f)));
			}
		} catch (IOException er) {
			er.printStackTrace();
		}
		return null;

	}

	private InputStream resourceFromJar(URL url, String relativePath) {
		String pluginJarPath = url.getPath();
		// strip the leading "file:" and the trailing "!/" of the jar url path
		pluginJarPath = pluginJarPath.substring(5, pluginJarPath.length() - 2);
		// For example, "file:/p/b.jar!/" becomes "/p/b.jar". Jar entry names carry no leading "/",
		// so relativePath must match an entry name exactly.
		try {
			JarFile jarFile = new JarFile(pluginJarPath);
			Enumeration<JarEntry> jarEnum = jarFile.entries();
			while (jarEnum.hasMoreElements()) {
				JarEntry entry = jarEnum.nextElement();
				String entryName = entry.toString();
				if (entryName.equals(relativePath)) {
					return jarFile.getInputStream(entry);
				}
			}
			jarFile.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Returns the local path of relativePath under url, adding File.separator when missing, or
	 * null if that path does not exist.
	 */
	private String resourceFromFolder(URL url, String relativePath) {
		String rez;
		try {
			rez = FileLocator.resolve(url).getPath();
			if (!rez.endsWith(File.separator))
				rez += File.separator;
			rez += relativePath;
			if (!(new File(rez).exists()))
				rez = null;
			return rez;
		} catch (IOException er) {
			er.printStackTrace();
		}
		return null;
	}

	/**
	 * Reads "res/history/<name>.config" from a fixed history bundle.
	 */
	public BufferedReader getHistoryMetricsFile(String historyMetrAttrName) {
		return getPluginResource("com.allenex.infusion.history",
				"res/history/" + historyMetrAttrName + ".config");
	}

}
