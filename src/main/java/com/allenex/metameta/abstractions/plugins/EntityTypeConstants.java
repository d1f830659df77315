/*
 * Holds fixed string labels for kinds of entity, shared as compile-time constants through an
 * interface.
 */
package com.allenex.metameta.abstractions.plugins;

public interface EntityTypeConstants {
	/**
	 * Being compile-time constants, these values are inlined into classes that use them, so
	 * changing one means recompiling those classes.
	 */
	public static final String system_et = "system";
	public static final String subsystem_et = "subsystem";
	public static final String package_et = "package";
	public static final String file_et = "file";
	public static final String class_et = "class";
	public static final String module_et = "module";
	public static final String capsule_et = "capsule";
	public static final String method_et = "method";
	public static final String attribute_et = "attribute";
	public static final String variable_et = "variable";
	public static final String function_et = "function";
	public static final String parameter_et = "parameter";
	/**
	 * The label here is "local variable", with a space, and does not follow the field's name;
	 * "annotation instance" below also contains a space.
	 */
	public static final String local_data_et = "local variable";
	public static final String annotation_et = "annotation";
	public static final String annotation_instance_et = "annotation instance";
	public static final String group_et = "group";
	public static final String operation_et = "operation";
	public static final String history_et = "history";
	public static final String numerical_et = "numerical";
	public static final String string_et = "string";
}
