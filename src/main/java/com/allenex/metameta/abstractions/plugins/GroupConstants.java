/*
 * String names for entity groups, mostly lower case with spaces. AbstractPlugin implements this
 * interface, so its subclasses use the names unqualified. The names come in families that share
 * wording: outgoing and incoming, internal, hierarchy and external scope, model and plain forms,
 * direct and "all" forms, base and derived, fan-out and fan-in. As compile-time constants, the
 * values are copied into the classes that use them, so a changed value needs those classes
 * rebuilt. In several places the field name and its value disagree, and only the value is what
 * text matching compares.
 */
package com.allenex.metameta.abstractions.plugins;

public interface GroupConstants {

	/**
	 * Member groups split by object versus static and by kind; each value is the field name with
	 * underscores as spaces.
	 */
	public static final String object_methods = "object methods";
	public static final String object_accessors = "object accessors";
	public static final String static_accessors = "static accessors";
	public static final String static_methods = "static methods";
	public static final String static_attributes = "static attributes";
	public static final String object_attributes = "object attributes";
	public static final String constant_attributes = "constant attributes";
	public static final String regular_attributes = "regular attributes";
	public static final String constants = "constants";

	/**
	 * Call relations come in three scopes, internal, hierarchy and external, each with a called
	 * form and a caller form; the internal and external names say "operations" where the hierarchy
	 * names say "methods".
	 */
	public static final String internal_operations_called = "internal operations called";
	public static final String hierarchy_methods_called = "hierarchy methods called";
	public static final String external_operations_called = "external operations called";
	public static final String internal_caller_operations = "internal caller operations";
	public static final String hierarchy_caller_methods = "hierarchy caller methods";
	public static final String external_caller_operations = "external caller operations";
	
	// DATA GROUPS
	public static final String internal_data_accessed = "internal data accessed";
	/**
	 * Differs from internal_data_accessed only by the leading "all ".
	 */
	public static final String all_internal_data_accessed = "all internal data accessed";
	public static final String hierarchy_data_accessed = "hierarchy data accessed";
	public static final String external_data_accessed = "external data accessed";
	/**
	 * Combines data and operations in one group name, while the neighbouring groups name data
	 * only.
	 */
	public static final String external_data_and_operations_used = "external data and operations used";
	
	/**
	 * The reverse direction of the data groups above: operations that access data, again in
	 * internal, hierarchy and external scope.
	 */
	public static final String internal_operations_accessing_data = "internal operations accessing data";
	public static final String hierarchy_methods_accessing_data = "hierarchy methods accessing data";
	public static final String external_operations_accessing_data = "external operations accessing data";

	/**
	 * The outgoing side, split by the kind of called model member; every_outgoing_call pairs with
	 * every_incoming_call further down.
	 */
	public static final String every_outgoing_call = "every outgoing call";
	public static final String outgoing_called_model_object_methods = "outgoing called model object methods";
	public static final String outgoing_called_model_static_methods = "outgoing called model static methods";
	public static final String outgoing_called_model_functions = "outgoing called model functions";
	public static final String outgoing_called_model_accessors = "outgoing called model accessors";
	
	public static final String accessed_model_object_attributes = "accessed model object attributes";
	public static final String accessed_model_static_attributes = "accessed model static attributes";
	public static final String accessed_model_variables = "accessed model variables";
	
	/**
	 * Reference groups exist in both attribute/data and method/operation wordings, so two names of
	 * each sort sit side by side.
	 */
	public static final String references_in_attribute_declarations = "references in attribute declarations";
	public static final String references_in_data_declarations = "references in data declarations";
	public static final String references_in_operation_returns = "references in operation returns";
	public static final String references_in_method_returns = "references in method returns";
	
	
	public static final String every_incoming_call = "every incoming call";
	/**
	 * The field says "methods" but the value says "operations" ("incoming caller model object
	 * operations"); the static one below has the same mismatch.
	 */
	public static final String incoming_caller_model_object_methods = "incoming caller model object operations";
	public static final String incoming_caller_model_static_methods = "incoming caller model static operations";
	public static final String incoming_caller_model_functions = "incoming caller model functions";

	/**
	 * Both accessing groups whose names end in _methods here hold values ending in "operations";
	 * incoming_accessing_model_functions matches its name.
	 */
	public static final String incoming_accessing_model_object_methods = "incoming accessing model object operations";
	public static final String incoming_accessing_model_static_methods = "incoming accessing model static operations";
	public static final String incoming_accessing_model_functions = "incoming accessing model functions";

	public static final String incoming_accessing_model_operations = "incoming accessing model operations";
	public static final String incoming_accessing_model_accessors = "incoming accessing model accessors";
	public static final String incoming_accessing_operations = "incoming accessing operations";
	public static final String incoming_usage = "incoming usage";
	public static final String incoming_test_usage = "incoming test usage";

	/**
	 * Plain scope groups with no relation word; in this block exposed_data has no operations
	 * counterpart, and potentially_derived_methods has no data counterpart.
	 */
	public static final String internal_operations = "internal operations";
	public static final String internal_data = "internal data";
	public static final String exposed_data = "exposed data";
	public static final String external_operations = "external operations";
	public static final String external_data = "external data";
	public static final String potentially_base_methods = "potentially base methods";
	public static final String potentially_base_data = "potentially base data";
	public static final String potentially_derived_methods = "potentially derived methods";

	/**
	 * every_access and every_incoming_access are the catch-all access names, next to the narrower
	 * data and constants groups.
	 */
	public static final String every_access = "every access";
	public static final String every_incoming_access = "every incoming access";
	public static final String accessed_data = "accessed data";
	public static final String accessed_constants = "accessed constants";
	public static final String accessed_model_constants = "accessed model constants";

	/**
	 * Model data is split into capsule data and local data, alongside the overall
	 * accessed_model_data.
	 */
	public static final String accessed_model_data = "accessed model data";
	public static final String accessed_model_capsule_data = "accessed model capsule data";
	public static final String accessed_model_local_data = "accessed model local data";

	public static final String outgoing_called_operations = "outgoing called operations";
	public static final String outgoing_called_model_operations = "outgoing called model operations";

	

	/**
	 * Caller operations split into model and test callers, with the unsplit
	 * incoming_caller_operations beside them.
	 */
	public static final String incoming_caller_model_operations = "incoming caller model operations";
	public static final String incoming_caller_test_operations = "incoming caller test operations";
	public static final String incoming_caller_operations = "incoming caller operations";

	/**
	 * Groups named after entity kinds; each value ends in " group" except regular_methods and
	 * regular_variables.
	 */
	public static final String local_data_group = "local data group";
	public static final String file_group = "file group";
	public static final String method_group = "method group";
	public static final String operation_group = "operation group";
	public static final String capsule_group = "capsule group";
	public static final String data_group = "data group";
	public static final String attribute_group = "attribute group";
	public static final String function_group = "function group";
	public static final String regular_methods = "regular methods";
	public static final String regular_variables = "regular variables";
	
	public static final String creational_methods = "creational methods";
	public static final String accessor_methods = "accessor methods";


	// SEMANTIC ENTITY GROUPS
	public static final String all_capsules_group = "all capsules group";
	/**
	 * Semantic groups; all_capsules_group, declared just above, is the only one here whose value
	 * begins with "all".
	 */
	public static final String package_group = "package group";
	public static final String class_group = "class group";
	public static final String variable_group = "variable group";
	public static final String parameter_group = "parameter group";
	public static final String subsystem_group = "subsystem group";

	// TYPE RELATED GROUPS
	public static final String nested_types = "nested types";
	public static final String internal_types = "internal types";
	public static final String all_nested_types = "all nested types";
	
	public static final String container_classes = "container classes";
	
	/**
	 * Derived classes and interfaces each come in model and plain forms; base_derived_classes
	 * names both directions at once.
	 */
	public static final String derived_types = "derived types";
	public static final String derived_classes = "derived classes";
	public static final String derived_model_classes = "derived model classes";
	public static final String base_derived_classes = "base derived classes";
	public static final String derived_interfaces = "derived interfaces";
	public static final String derived_model_interfaces = "derived model interfaces";
	
	
	/**
	 * The base-type groups mirror the derived ones, with model and plain forms for classes and
	 * interfaces.
	 */
	public static final String base_types = "base types";
	public static final String base_classes = "base classes";
	public static final String base_model_classes = "base model classes";
	public static final String base_interfaces = "base interfaces";
	public static final String base_model_interfaces = "base model interfaces";
	
	/**
	 * Each of the five direct base groups above has an all_ form, here or just below, whose value
	 * adds the word "all".
	 */
	public static final String all_base_types = "all base types";
	public static final String all_base_model_classes = "all base model classes";
	public static final String all_base_model_interfaces = "all base model interfaces";
	
	
	public static final String all_base_classes = "all base classes";
	public static final String all_base_interfaces = "all base interfaces";
	
	/**
	 * The derived groups also have all_ forms, except base_derived_classes, which has none.
	 */
	public static final String all_derived_types = "all derived types";
	public static final String all_derived_model_classes= "all derived model classes";
	public static final String all_derived_model_interfaces= "all derived model interfaces";
	
	public static final String all_derived_classes = "all derived classes";
	public static final String all_derived_interfaces = "all derived interfaces";
	
	/**
	 * Overriding relations: the base side says "overridden" and the derived side "overriding".
	 * Each has a direct form, an all_ form, and an all_ form that also takes in implemented or
	 * implementing methods.
	 */
	public static final String base_overridden_methods = "base overridden methods";
	public static final String all_base_overridden_methods = "all base overridden methods";
	public static final String all_base_overridden_and_implemented_methods = "all base overridden and implemented methods";
	public static final String derived_overriding_methods = "derived overriding methods";
	public static final String all_derived_overriding_methods = "all derived overriding methods";
	public static final String all_derived_overriding_and_implementing_methods = "all derived overriding and implementing methods";
	
	
	/**
	 * Exception groups come both as type sets and as per-occurrence "every" groups, for caught and
	 * for thrown exceptions.
	 */
	public static final String caught_exception_types = "caught exception types";
	public static final String every_caught_exception = "every caught exception";
	
	/**
	 * There are two thrown-side type groups, "throwable" and "thrown", with different values.
	 */
	public static final String throwable_exception_types = "throwable exception types"; 
	public static final String every_thrown_exception = "every thrown exception";
	public static final String thrown_exception_types = "thrown exception types";
	
	public static final String template_parameter_types = "template parameter types";
	
	
	/**
	 * Fan-out and fan-in pairs at four levels: subsystems, capsules, entities and internal
	 * entities; fanout_packages has no fan-in partner here.
	 */
	public static final String fanout_subsystems = "fanout subsystems";
	public static final String fanin_subsystems = "fanin subsystems";
	
	public static final String fanout_capsules = "fanout capsules";
	public static final String fanin_capsules = "fanin capsules";	
	
	public static final String fanout_entities = "fanout entities";
	public static final String fanin_entities = "fanin entities";
	
	public static final String fanout_internal_entities = "fanout internal entities";
	public static final String fanin_internal_entities = "fanin internal entities";
	
	public static final String fanout_packages = "fanout packages";
	
	
	/**
	 * Upper-case values equal to their field names, unlike the spaced lower-case values elsewhere.
	 */
	public static final String IDUPGROUP = "IDUPGROUP";
	public static final String EDUPGROUP = "EDUPGROUP";
	public static final String HDUPGROUP = "HDUPGROUP";
	

	public static final String file_includes = "file includes";

	/**
	 * Collaborator groups split into hierarchy and external, each as classes and as types.
	 */
	public static final String module_group = "module group";
	public static final String hierarchy_collaborator_classes = "hierarchy collaborator classes";
	public static final String hierarchy_collaborator_types = "hierarchy collaborator types";
	public static final String external_collaborator_classes = "external collaborator classes";
	public static final String external_collaborator_types = "external collaborator types";

	// PACKAGE RELATED GROUPS
	public static final String subpackage_group = "subpackage group";
	/**
	 * Package groups; standalone_class_group has a separate standalone_class_group_new further
	 * down, whose value is "standalone class group new".
	 */
	public static final String package_and_subpackages = "package and subpackages";
	public static final String standalone_class_group = "standalone class group";

	/**
	 * Internal and external decomposition groups, whose wording matches the two decomposable
	 * predicates of FilterConstants.
	 */
	public static final String internal_clustering_decomposition = "internal clustering decomposition";
	public static final String external_clustering_decomposition = "external clustering decomposition";

	/**
	 * Counterparts to internal_operations_accessing_data and internal_data_accessed, with "non "
	 * put in front of the value.
	 */
	public static final String non_internal_operations_accessing_data = "non internal operations accessing data";
	public static final String non_internal_data_accessed = "non internal data accessed";
	public static final String internal_collaborators_operations_and_data = "internal collaborators operations and data";
	public static final String external_collaborators_operations_and_data = "external collaborators operations and data";
	public static final String external_collaborator_modules = "external collaborator modules";

	/**
	 * regular_data's value "regular data" differs from FilterConstants.is_regular_data's "is
	 * regular data", so the two keys do not collide.
	 */
	public static final String regular_operations = "regular operations";
	public static final String regular_data = "regular data";

	/**
	 * A group value worded like a predicate, but without "is ".
	 */
	public static final String has_numbers_in_name = "has numbers in name";
	public static final String hierarchies_root_classes = "hierarchies root classes";
	public static final String hierarchies_root_interfaces = "hierarchies root interfaces";

	/**
	 * Separate from standalone_class_group; this value ends in " new", so it never equals the
	 * other one's value.
	 */
	public static final String standalone_class_group_new = "standalone class group new";

	public static final String standalone_interface_group = "standalone interface group";

	/**
	 * The "samples" and "entities" variants of the same hierarchy-level wording are distinct keys.
	 */
	public static final String same_hierarchy_levels_samples = "same hierarchy levels samples";
	public static final String same_hierarchy_level_entities = "same hierarchy level entities";
	
	public static final String sibling_types = "sibling types";
	public static final String sibling_roots = "sibling roots";

	public static final String all_classes_from_hierarchy = "all classes from hierarchy";
	public static final String all_interfaces_from_hierarchy = "all interfaces from hierarchy";

	public static final String encapsulation_breaker_group = "encapsulation breaker group";

	/**
	 * The cpsk, ensk, hsk, im and pm prefixes appear in the values exactly as in the field names.
	 * The cpsk groups come in accessed/accessing pairs for methods, classes, capsules and
	 * operations.
	 */
	public static final String cpsk_external_accessed_methods = "cpsk external accessed methods";
	public static final String cpsk_external_methods_accessing_methods = "cpsk external methods accessing methods";

	public static final String cpsk_external_accessed_classes = "cpsk external accessed classes";
	public static final String cpsk_external_classes_accessing_class = "cpsk external classes accessing class";
	
	public static final String cpsk_external_accessed_capsules = "cpsk external accessed capsules";
	public static final String cpsk_external_capsules_accessing_capsule = "cpsk external capsules accessing capsule";
	
	public static final String cpsk_external_accessed_operations = "cpsk external accessed operations";
	public static final String cpsk_external_operations_accessing_operations = "cpsk external operations accessing operations";
	
	/**
	 * The ensk pairs cover only capsules and classes.
	 */
	public static final String ensk_external_accessed_capsules = "ensk external accessed capsules";
	public static final String ensk_external_capsules_accessing_capsule = "ensk external capsules accessing capsule";
	
	public static final String ensk_external_accessed_classes = "ensk external accessed classes";
	public static final String ensk_external_classes_accessing_class = "ensk external classes accessing class";
	
	/**
	 * Hierarchy member groups; the _for_method variant is a separate key from the general accessed
	 * group.
	 */
	public static final String hierarchy_accessed_methods_and_data = "hierarchy accessed methods and data";
	public static final String hierarchy_accessed_methods_and_data_for_method = "hierarchy accessed methods and data for method";
	public static final String hierarchy_methods_accessing_methods_and_data = "hierarchy methods accessing methods and data";

	/**
	 * These field names disagree with their values:
	 * base_used_or_overriden_hierarchy_specific_members holds "base used or overriden methods and
	 * data", and derived_using_or_overring_methods_and_data holds text beginning "all derived
	 * using or overriding".
	 */
	public static final String base_used_or_overriden_hierarchy_specific_members = "base used or overriden methods and data";
	public static final String derived_using_or_overring_methods_and_data = "all derived using or overriding methods and data";
	
	public static final String all_base_interfaces_overriding_methods = "all base interfaces overriding methods";
	public static final String all_derived_interfaces_overriding_methods = "all derived interfaces overriding methods";
		
	public static final String hsk_hierarchy_accessed_classes_and_interfaces = "hsk hierarchy accessed classes and interfaces";
	public static final String hsk_hierarchy_accessing_classes = "hsk hierarchy accessing classes";
	
	
	/**
	 * The im groups split collaborators by interface and class, then into direct versus all.
	 */
	public static final String im_interface_collaborators = "im interface collaborators";
	public static final String im_class_collaborators = "im class collaborators";
	
	public static final String im_all_direct_collaborators = "im all direct collaborators";
	public static final String im_all_collaborators = "im all collaborators";
	
	
	
	public static final String pm_all_direct_collaborators = "pm all direct collaborators";
	public static final String pm_root_collaborator_packages = "pm root collaborator packages";
	
	
	
	public static final String pm_all_related_capsules = "pm all related capsules";
	
	
	
	
	/**
	 * The value adds " group", which the field name lacks: "missing operations group".
	 */
	public static final String missing_operations = "missing operations group";
	
	/**
	 * Both values begin with "the ", which the field names lack, so matching must use the stored
	 * text exactly.
	 */
	public static final String inspector_group = "the inspector group";
	
	public static final String dependency_on_test_group = "the dependecy on test group";
	
	/**
	 * Version groups for entities, classes, modules and packages, plus "valid" variants for
	 * capsules and packages.
	 */
	public static final String all_entity_versions_group = "all entity versions group";
	public static final String all_classes_versions_group = "all classes versions group";
	public static final String all_modules_versions_group = "all modules versions group";
	public static final String all_packages_versions_group = "all packages versions group";
	public static final String all_valid_capsules_versions_group = "all valid capsules versions group";
	public static final String all_valid_packages_versions_group = "all valid packages versions group";
	
	
}
