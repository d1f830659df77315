/*
 * Seeds default preference values into the plug-in's instance-scope node without overwriting
 * values already saved there. initializeDefaultPreferences takes a snapshot of the existing keys
 * and then writes each default only for a key missing from that snapshot, using one typed overload
 * per kind of value. File-path defaults come from searching the quality-model folder named by
 * ConfigFile for an exact file name, and fall back to an empty string. This class needs
 * Activator.start to have set the shared instance and its store first, because both the field
 * initializer and the method read them.
 */
package com.allenex.model.meta.activator;

import com.allenex.metameta.utils.configfile.ConfigFile;

import java.io.File;
import java.util.HashSet;

import org.eclipse.core.runtime.preferences.IEclipsePreferences;
import org.osgi.service.prefs.BackingStoreException;

/**
 * Class used to initialize default preference values.
 */
public class PreferenceInitializer {

	/**
	 * Exact file names searched for in the quality-model folder; the matching preference defaults
	 * to the absolute path of the file with this name.
	 */
	public static final String C_FILE_NAME = "QM-C.quality";
	public static final String CPP_FILE_NAME = "QM-CPP.quality";
	public static final String JAVA_FILE_NAME = "QM-JAVA.quality";
	
	public static final String C_TEST_FILE_NAME = "TQM-C.quality";
	public static final String CPP_TEST_FILE_NAME = "TQM-CPP.quality";
	public static final String JAVA_TEST_FILE_NAME = "TQM-JAVA.quality";
	
	public static final String THRESHOLD_FILE_NAME = "thresholds.properties";
	
	private static final String METRICS_DBASE_C = "metricsdBase_C.txt";
	private static final String METRICS_DBASE_CPP = "metricsdBase_CPP.txt";
	private static final String METRICS_DBASE_JAVA = "metricsdBase_JAVA.txt";
	
	public static final String DIRECTORY = "/res/quality";
	
	private IEclipsePreferences store = 
		Activator.getDefault().getPreferenceStore();
	/**
	 * Keys that were present when initializeDefaultPreferences started; defaults are written only
	 * for keys outside this set, so values set by the user survive restarts.
	 */
	private HashSet<String> storedKeys = new HashSet<String>();
	
	/**
	 * Creates the folder if it is missing, then returns the absolute path of the direct child
	 * whose name equals fileName exactly, case included. Asking for "QM-C.quality" while that file
	 * is present returns its full path. An empty folder or a folder with no match gives an empty
	 * string.
	 */
	private String getDefaultQualityModelFileName(String fileName) {
		File targetFolder = new File(new ConfigFile().getQualityModelFolder());
		if(!targetFolder.exists()) targetFolder.mkdirs();
		File[] listFiles = targetFolder.listFiles();
		if(listFiles.length == 0) return "";
		for (File file : listFiles) {
			if(file.getName().equals(fileName)) {
				return file.getAbsolutePath();
			}
		}
		return "";
	}

	public void initializeDefaultPreferences() {
		// Reads the store again and rebuilds the snapshot, so a second call sees the keys the
		// first call wrote and leaves them alone.
		store = Activator.getDefault().getPreferenceStore();
		storedKeys = new HashSet<String>();
		try {
			for(String key : store.keys()) {
				storedKeys.add(key);
			}
		} catch (BackingStoreException e) {
			// If reading the keys fails, the snapshot may be incomplete, and defaults are still
			// written for every key it lacks.
			e.printStackTrace();
		}
		
		addDefaultValueToStore(PreferenceConstants.THRESHOLDS_FILE_NAME,
				getDefaultQualityModelFileName(THRESHOLD_FILE_NAME));

		addDefaultValueToStore(PreferenceConstants.C_TEST_QUALITY_MODEL_FILE_NAME,
				getDefaultQualityModelFileName(C_TEST_FILE_NAME));	
		
		addDefaultValueToStore(PreferenceConstants.JAVA_TEST_QUALITY_MODEL_FILE_NAME,
				getDefaultQualityModelFileName(JAVA_TEST_FILE_NAME));
		
		addDefaultValueToStore(PreferenceConstants.CPP_TEST_QUALITY_MODEL_FILE_NAME,
				getDefaultQualityModelFileName(CPP_TEST_FILE_NAME));

		// The literal picks the overload: 0.5 goes to putDouble, true to putBoolean and 48999 to
		// putInt.
		addDefaultValueToStore(PreferenceConstants.QUALITY_MODEL_ALPHA, 0.5);
		addDefaultValueToStore(PreferenceConstants.YESTERDAY_WEATHER_PERCENTAGE, 0.05);
		
		addDefaultValueToStore(PreferenceConstants.C_METRICS_DBASE,
				getDefaultQualityModelFileName(METRICS_DBASE_C));
		addDefaultValueToStore(PreferenceConstants.CPP_METRICS_DBASE,
				getDefaultQualityModelFileName(METRICS_DBASE_CPP));
		addDefaultValueToStore(PreferenceConstants.JAVA_METRICS_DBASE,
				getDefaultQualityModelFileName(METRICS_DBASE_JAVA));

		addDefaultValueToStore(PreferenceConstants.SHOULD_OPTIMIZE, true);
		
		addDefaultValueToStore(PreferenceConstants.C_QUALITY_MODEL_FILE_NAME, getDefaultQualityModelFileName(C_FILE_NAME));	
		addDefaultValueToStore(PreferenceConstants.JAVA_QUALITY_MODEL_FILE_NAME, getDefaultQualityModelFileName(JAVA_FILE_NAME));	
		addDefaultValueToStore(PreferenceConstants.CPP_QUALITY_MODEL_FILE_NAME, getDefaultQualityModelFileName(CPP_FILE_NAME));
		
		addDefaultValueToStore(PreferenceConstants.ORION_USE_LICENSE_SERVER, false);
		addDefaultValueToStore(PreferenceConstants.ORION_LICENSE_SERVER_ADDRESS, "");
		addDefaultValueToStore(PreferenceConstants.ORION_LICENSE_SERVER_DEFAULT_PORT, 48999);
		addDefaultValueToStore(PreferenceConstants.ORION_LICENSE_SERVER_USE_CUSTOM_PORT, false);
		addDefaultValueToStore(PreferenceConstants.ORION_LICENSE_SERVER_CUSTOM_PORT, 0);
		
		addDefaultValueToStore(PreferenceConstants.ORION_LICENSEE, "");
		addDefaultValueToStore(PreferenceConstants.ORION_PAK, "");
	}

	/**
	 * Checks the snapshot taken at the start, not the live store; each key in
	 * initializeDefaultPreferences appears once, so each is written at most once per call.
	 */
	private void addDefaultValueToStore(String key, String valueByDefault) {
		if(!storedKeys.contains(key))
			store.put(key, valueByDefault);
	}
	
	private void addDefaultValueToStore(String key, int valueByDefault) {
		if(!storedKeys.contains(key))
			store.putInt(key, valueByDefault);
	}
	
	private void addDefaultValueToStore(String key, double valueByDefault) {
		if(!storedKeys.contains(key))
			store.putDouble(key, valueByDefault);
	}
	
	private void addDefaultValueToStore(String key, boolean valueByDefault) {
		if(!storedKeys.contains(key))
			store.putBoolean(key, valueByDefault);
	}
}
