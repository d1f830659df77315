/*
 * Boots Equinox inside the test process, once with the example bundle as a folder and once as a
 * jar, using the properties from the shipped config.ini plus a per-run configuration and
 * workspace. While the framework runs, System.out is captured, and the meta bundle is probed
 * through reflection inside its own class space, first for resource lookup and then for page
 * templates. After shutdown, the test checks the captured output, the HTML report written for
 * Order, and the preference file saved when the framework stops.
 */
package com.allenex.model.meta.activator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.FileReader;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.eclipse.core.runtime.adaptor.EclipseStarter;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.wiring.FrameworkWiring;

/**
 * Starts Equinox in-process with the launch configuration of the README's start command: this
 * bundle unpacked and the example bundle, as a folder and as a jar.
 */
class EquinoxHostTest {

	/**
	 * The build must set equinox.dir; if it is missing, Paths.get receives null and the class
	 * fails to initialise.
	 */
	private static final Path equinox = Paths.get(System.getProperty("equinox.dir"));
	/**
	 * Created empty before startup and deleted in the finally block; its absolute path is expected
	 * in the saved preferences.
	 */
	private static final Path qualityModel = Paths.get("target/classes/res/quality/QM-JAVA.quality");

	@ParameterizedTest
	@ValueSource(strings = {"folder", "jar"})
	void runsTheExampleAndWritesThePreferencesOnStop(String packing) throws Exception {
		// A fresh folder per packing variant keeps the two runs from sharing configuration or
		// workspace state.
		Path run = Files.createTempDirectory(Paths.get("target"), "host-" + packing).toAbsolutePath();
		Path preferences = run.resolve("workspace/.metadata/.plugins/org.eclipse.core.runtime/.settings/com.allenex.model.meta.prefs");
		Files.createDirectories(preferences.getParent());
		Files.writeString(preferences, "eclipse.preferences.version=1\nyesterdayWeatherPercentage=0.2\n");
		Properties launch = new Properties();
		try (FileReader reader = new FileReader(equinox.resolve("configuration/config.ini").toFile())) {
			launch.load(reader);
		}
		// EclipseStarter.setInitialProperties takes a String map, so the loaded Properties are
		// copied into one.
		Map<String, String> properties = new HashMap<String, String>();
		launch.forEach((key, value) -> properties.put((String) key, (String) value));
		// For the jar variant, the folder path "../example/" in osgi.bundles is replaced with the
		// example jar's file name.
		if (packing.equals("jar"))
			properties.put("osgi.bundles", launch.getProperty("osgi.bundles").replace("../example/",
					"../" + Paths.get(System.getProperty("example.jar")).getFileName()));
		properties.put("osgi.syspath", equinox.toAbsolutePath().toString());
		properties.put("osgi.configuration.area", run.resolve("configuration").toString());
		properties.put("osgi.instance.area", run.resolve("workspace").toString());
		// Together with the two areas above, this makes each run start from an empty framework
		// cache.
		properties.put("osgi.clean", "true");
		Files.writeString(qualityModel, "");

		PrintStream console = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Autoflush keeps every print in the buffer even if the framework fails partway through.
		System.setOut(new PrintStream(printed, true));
		try {
			EclipseStarter.setInitialProperties(properties);
			BundleContext context = EclipseStarter.startup(new String[0], null);
			Bundle meta = bundle(context, "com.allenex.model.meta");
			assertEquals(Bundle.ACTIVE, meta.getState());
			Bundle example = bundle(context, "com.allenex.example");
			assertEquals(Bundle.ACTIVE, example.getState());
			// The bundle location ends in .jar exactly when the jar variant runs; the location is
			// the failure message.
			assertEquals(packing.equals("jar"), example.getLocation().endsWith(".jar"), example.getLocation());
			checkResourceLookup(context, meta);
			checkPages(meta);
		} finally {
			// Shuts the framework down before restoring System.out, so output printed during
			// shutdown is also captured; Files.delete then throws if the quality model has already
			// gone.
			EclipseStarter.shutdown();
			System.setOut(console);
			Files.delete(qualityModel);
		}
		String output = printed.toString();
		// Replays the captured output to the real console so it stays visible.
		console.print(output);
		assertTrue(output.contains("Order: sum_LOC=42, big methods=[total, checkout], package=shop, hidden metrics=[LOC]"), output);
		assertTrue(output.contains("Customer: sum_LOC=17, big methods=[register], package=shop"), output);

		String report = Files.readString(run.resolve("workspace/reports/Order/index.html"));
		assertTrue(report.startsWith("<!DOCTYPE html><head> <style type=\"text/css\">"), report);
		assertTrue(report.contains(" </head><tr>\n<div class=\"resize\"> <td width=\"100%\" valign=\"top\">\n<H2>Order</H2><b>Lines of code: </b>42<br>Methods<ul>"), report);
		// The link number is not fixed, so a regular expression accepts any digits.
		assertTrue(report.matches("(?s).*<li>&nbsp;<a href=\"links/\\d+_PageLink.html\">checkout</a></li>.*"), report);
		assertTrue(report.contains("res/icons/info.png\" alt=\"Info\" /></td><td>2 big methods</td>"), report);

		// The preference file is written when the framework stops; each listed entry, including
		// the empty C model name ending in a newline, must be in it.
		String written = Files.readString(preferences);
		for (String line : List.of("qualityModelAlpha=0.5", "yesterdayWeatherPercentage=0.2", "should_optimize=true",
				"orion_license_server_default_port=48999", "qualityModelFileName_C=\n",
				"qualityModelFileName_JAVA=" + qualityModel.toAbsolutePath()))
			assertTrue(written.contains(line), written);
	}

	/**
	 * ConfigFile, called in the bundle's own class space while the framework runs.
	 */
	private void checkResourceLookup(BundleContext context, Bundle meta) throws Exception {
		// Loading the class through the meta bundle gives it that bundle's class loader rather
		// than the test's.
		Object configFile = meta.loadClass("com.allenex.metameta.utils.configfile.ConfigFile").getConstructor().newInstance();
		// The expected paths contain a doubled slash after res.
		assertTrue(((String) call(configFile, "findResourceFullName", "html/tab.css")).endsWith("/res//html/tab.css"));
		assertTrue(((String) call(configFile, "getIconFullName", "warning.png")).endsWith("/res//icons/warning.png"));
		assertTrue(((String) call(configFile, "getQualityModelFolder")).endsWith("/target/classes/res/quality/"));
		assertTrue(((String) call(configFile, "getDefaultLicenseFileDir")).endsWith("/target/classes/res/license/"));
		assertEquals(null, call(configFile, "findResourceFullName", "html/none.css"));
		assertEquals("<- LOC ->", firstLine(call(configFile, "getResourceReader", "details/class.detail.cfg")));
		assertEquals(null, call(configFile, "getResourceReader", "html/none.css"));
		String installLocation = (String) call(configFile, "getInstallLocation");
		String executable = (String) call(configFile, "getExecutable");
		assertTrue(Paths.get(installLocation).isAbsolute());
		// The executable must lie under the install location and be longer than it.
		assertTrue(executable.startsWith(installLocation) && executable.length() > installLocation.length(), executable);
		assertEquals("<- LOC ->", firstLine(call(configFile, "getPluginResource", "com.allenex.example", "res/details/class.detail.cfg")));
		assertEquals(null, call(configFile, "getPluginResource", "com.allenex.example", "res/details/none.cfg"));

		// Builds a bundle folder in place: a singleton manifest, a history file for LOC, a
		// plugin.xml that adds a details_container resource, and a detail file whose metric list
		// spans three lines.
		Path history = Paths.get("target/history-bundle").toAbsolutePath();
		Files.createDirectories(history.resolve("META-INF"));
		Files.createDirectories(history.resolve("res/history"));
		Files.createDirectories(history.resolve("res/details"));
		Files.writeString(history.resolve("META-INF/MANIFEST.MF"),
				"Manifest-Version: 1.0\nBundle-ManifestVersion: 2\nBundle-SymbolicName: com.allenex.infusion.history;singleton:=true\n");
		Files.writeString(history.resolve("res/history/LOC.config"), "LOC history\n");
		Files.writeString(history.resolve("plugin.xml"), "<?xml version=\"1.0\"?><plugin><extension point=\"com.allenex.model.meta.resources\">"
				+ "<resource name=\"details_container\" location=\"res/details/\" order=\"0\"/></extension></plugin>");
		Files.writeString(history.resolve("res/details/hidden.class.detail.cfg"), "<- LOC,\n  NOM,\n  WMC ->\nSize||Size\n");
		// The reference:file location makes the framework use the folder where it is; the trailing
		// slash marks it as a directory.
		Bundle historyBundle = context.installBundle("reference:file:" + history + "/");
		// Resolves the new bundle through the system bundle's wiring, so its resource extension is
		// active before the history lookup below.
		context.getBundle(0).adapt(FrameworkWiring.class).resolveBundles(List.of(historyBundle));
		// Finds res/history/LOC.config inside the newly installed bundle.
		assertEquals("LOC history", firstLine(call(configFile, "getHistoryMetricsFile", "LOC")));
	}

	/**
	 * The page templates of an entity of type class, found through the details_container of the example
	 * and of the bundle that checkResourceLookup installs.
	 */
	private void checkPages(Bundle meta) throws Exception {
		// The types come from the meta bundle, so they are reached by reflection rather than
		// through the test's own copies.
		Object classType = meta.loadClass("com.allenex.metameta.abstractions.managers.EntityTypeManager")
				.getMethod("getEntityTypeForName", String.class).invoke(null, "class");
		Class<?> entityClass = meta.loadClass("com.allenex.metameta.abstractions.entities.AbstractEntity");
		// Uses the constructor that takes the runtime class of the "class" entity type.
		Object entity = entityClass.getConstructor(classType.getClass()).newInstance(classType);
		assertEquals(true, call(entity, "hasPage", ""));
		assertEquals(false, call(entity, "hasPage", "Metrics"));
		// An unknown page name returns an explanatory message instead of failing.
		assertEquals("No detail named \"Metrics\" is defined for entity type \"class\".",
				call(entity, "getPage", "Metrics", null).toString());
		// The three-line "<- LOC, NOM, WMC ->" header from the hidden detail file is parsed into
		// three metric names.
		assertEquals(List.of("LOC", "NOM", "WMC"), meta.loadClass("com.allenex.metameta.utils.html.HTMLPage")
				.getMethod("getAdditionalMetrics", String.class, String.class).invoke(null, "hidden", "class"));
		assertTrue(call(entity, "getPage", "hidden", null).toString().contains("<table><tr>"));
	}

	/**
	 * Searches the installed bundles one by one and fails the test when the name is absent.
	 */
	private static Bundle bundle(BundleContext context, String symbolicName) {
		for (Bundle bundle : context.getBundles())
			if (bundle.getSymbolicName().equals(symbolicName))
				return bundle;
		throw new AssertionError(symbolicName + " is not installed");
	}

	/**
	 * Picks the first public method with the matching name and argument count, without checking
	 * argument types.
	 */
	private static Object call(Object target, String name, Object... arguments) throws Exception {
		for (Method method : target.getClass().getMethods())
			if (method.getName().equals(name) && method.getParameterCount() == arguments.length)
				return method.invoke(target, arguments);
		throw new NoSuchMethodException(name);
	}

	private static String firstLine(Object reader) throws Exception {
		// Passes null through and otherwise reads only the first line.
		return reader == null ? null : ((BufferedReader) reader).readLine();
	}
}
