/*
 * Holds the key strings under which plug-in preferences are saved in the instance-scope node.
 * PreferenceInitializer seeds a default for every key here except MAX_PLUGIN_ORDER. Values are
 * looked up by the exact key text, so changing a string leaves any value already saved under the
 * old text unread.
 */
package com.allenex.model.meta.activator;

/**
 * Constant definitions for plug-in preferences
 */
public class PreferenceConstants {

	public static final String MAX_PLUGIN_ORDER = "max_plugin_order";
	/**
	 * The six quality-model keys (plain and test, one per language) default to the absolute path
	 * of the matching file in the quality-model folder, or to an empty string if that file is
	 * absent.
	 */
	public static final String C_QUALITY_MODEL_FILE_NAME = "qualityModelFileName_C";
	public static final String CPP_QUALITY_MODEL_FILE_NAME =
			"qualityModelFileName_CPP";
	public static final String JAVA_QUALITY_MODEL_FILE_NAME =
			"qualityModelFileName_JAVA";
	public static final String C_TEST_QUALITY_MODEL_FILE_NAME =
			"testQualityModelFileName_C";
	public static final String CPP_TEST_QUALITY_MODEL_FILE_NAME =
			"testQualityModelFileName_CPP";
	public static final String JAVA_TEST_QUALITY_MODEL_FILE_NAME =
			"testQualityModelFileName_JAVA";
	/**
	 * Saved as a double; the default is 0.5.
	 */
	public static final String QUALITY_MODEL_ALPHA = "qualityModelAlpha";
	/**
	 * Saved as a double; the default is 0.05.
	 */
	public static final String YESTERDAY_WEATHER_PERCENTAGE = "yesterdayWeatherPercentage";
	public static final String THRESHOLDS_FILE_NAME = "thresholsFileName";
	/**
	 * Hold metrics database paths, found through the same folder search as the quality-model
	 * files.
	 */
	public static final String C_METRICS_DBASE = "metrics_dbase_C";
	public static final String CPP_METRICS_DBASE = "metrics_dbase_CPP";
	public static final String JAVA_METRICS_DBASE = "metrics_dbase_JAVA";
	public static final String SHOULD_OPTIMIZE = "should_optimize";
	public static final String ORION_USE_LICENSE_SERVER = "orion_use_license_server";
	public static final String ORION_LICENSE_SERVER_ADDRESS = "orion_license_server_address";	
	/**
	 * Saved as an int with a default of 48999; the custom port below defaults to 0 and the
	 * use-custom flag defaults to false.
	 */
	public static final String ORION_LICENSE_SERVER_DEFAULT_PORT = "orion_license_server_default_port";
	public static final String ORION_LICENSE_SERVER_USE_CUSTOM_PORT = "orion_license_server_use_custom_port";
	public static final String ORION_LICENSE_SERVER_CUSTOM_PORT = "orion_license_server_custom_port";
	public static final String ORION_LICENSEE = "orion_licensee";
	public static final String ORION_PAK = "orion_pak";
}
