/*
 * String keys for filters: design-smell labels in title case, and entity predicates in lower case
 * that mostly start with "is". Interface fields are implicitly public static final. As
 * compile-time constants, their values are copied into every class that uses them, so changing a
 * value means recompiling those classes. Code that matches by text depends on the exact value, and
 * in a few places the value differs from the field name.
 */
package com.allenex.metameta.abstractions.plugins;

public interface FilterConstants {

	/**
	 * Each smell value keeps the spaces and title case exactly as written; the field name just
	 * swaps the spaces for underscores.
	 */
	public static final String Data_Class = "Data Class";

	public static final String God_Class = "God Class";

	public static final String God_Module = "God Module";

	public static final String Feature_Envy = "Feature Envy";

	public static final String Blob_Class = "Blob Class";

	public static final String Blob_Module = "Blob Module";

	public static final String Blob_Operation = "Blob Operation";

	public static final String Speculative_Generality = "Speculative Generality";

	/**
	 * Most predicate values are the field name with underscores turned into spaces, e.g.
	 * is_set_accessor holds "is set accessor".
	 */
	public static final String is_public = "is public";

	public static final String is_protected = "is protected";

	public static final String is_static = "is static";

	public static final String is_accessor = "is accessor";

	public static final String is_set_accessor = "is set accessor";

	public static final String is_get_accessor = "is get accessor";

	public static final String is_hierarchy_specific = "is hierarchy specific";

	public static final String is_regular_method = "is regular method";

	public static final String is_regular_data = "is regular data";

	public static final String is_constructor = "is constructor";

	public static final String is_destructor = "is destructor";

	public static final String is_creational_method = "is creational method";

	public static final String is_attribute = "is attribute";

	public static final String is_variable = "is variable";

	public static final String is_object_member = "is object member";

	public static final String is_class_member = "is class member";

	public static final String is_typedef = "is typedef";

	public static final String is_enum = "is enum";

	public static final String is_abstract = "is abstract";

	public static final String is_data_structure = "is data structure";

	public static final String is_class = "is class";

	public static final String is_module = "is module";

	public static final String is_final = "is final";

	public static final String is_generic = "is generic";

	public static final String is_interface = "is interface";

	public static final String is_nested = "is nested";

	public static final String is_anonymous = "is anonymous";

	public static final String is_method = "is method";

	public static final String is_function = "is function";

	public static final String is_package = "is package";

	public static final String is_private = "is private";

	public static final String is_global = "is global";

	public static final String is_procedural = "is procedural";

	public static final String is_constant = "is constant";

	public static final String is_operator = "is operator";

	public static final String is_polymorphic = "is polymorphic";

	public static final String is_library = "is library";

	public static final String is_model = "is model";

	public static final String is_test = "is test";

	public static final String is_true = "is true";

	public static final String is_leaf_class = "is leaf class";
	
	public static final String is_regular_type = "is regular type";
	
	public static final String is_root_class = "is root class";
	
	public static final String is_standalone_interface = "is standalone interface";

	public static final String is_standalone_class = "is standalone class";

	public static final String is_system = "is system";

	/**
	 * The value ends with a space, so it can be put in front of another value: not followed by
	 * is_public gives "not is public", where without the space the result would be "notis public".
	 */
	public static final String not = "not ";

	public static final String is_supernova = "is supernova";

	public static final String is_pulsar = "is pulsar";

	public static final String is_white_dwarf = "is white dwarf";

	public static final String is_red_giant = "is red giant";

	public static final String is_stagnant = "is stagnant";

	public static final String is_persistent = "is persistent";

	public static final String is_misplaced = "is misplaced";

	public static final String is_missing = "is missing";

	public static final String is_internally_decomposable = "is internally decomposable";
	
	public static final String is_externally_decomposable = "is externally decomposable";
	
	/**
	 * The value's word order differs from the name: the field ends in _new, but the text is "is
	 * new root class", so it never equals is_root_class's value.
	 */
	public static final String is_root_class_new = "is new root class";

	public static final String is_root_interface = "is root interface";

	public static final String is_proper_container = "is proper container";

	public static final String is_proper_capsule = "is proper capsule";

	public static final String is_proper_class = "is proper class";
	
	public static final String is_testing_supported = "is testing supported";
	
	/**
	 * Starts with "are " rather than "is ", unlike the predicates around it.
	 */
	public static final String are_labels_enabled = "are labels enabled";
	
	
	
	/**
	 * More smell labels; Schizophrenic_Class and Schizophrenic_Module differ only in their last
	 * word.
	 */
	public static final String Schizophrenic_Class = "Schizophrenic Class";
	public static final String Missing_Template_Method = "Missing Template Method";
	public static final String Schizophrenic_Module = "Schizophrenic Module";
	public static final String Shotgun_Surgery = "Shotgun Surgery";
	public static final String Distorted_Hierarchy = "Distorted Hierarchy";
	public static final String Message_Chains = "Message Chains";
	/**
	 * The value has no apostrophe: "Demeters Law".
	 */
	public static final String Demeters_Law = "Demeters Law";
	public static final String Refused_Parent_Bequest = "Refused Parent Bequest";
	
	public static final String Tradition_Breaker = "Tradition Breaker";
			
	public static final String Intensive_Coupling = "Intensive Coupling";
	
	/**
	 * The value is "Test Code Internal Duplication", which is different text from
	 * Internal_Test_Code_Duplication's "Internal Test Code Duplication" further down; keep the two
	 * apart when matching.
	 */
	public static final String Test_Internal_Duplication = "Test Code Internal Duplication";
	
	public static final String Internal_Duplication = "Internal Duplication";

	public static final String External_Duplication = "External Duplication";

	public static final String Sibling_Duplication = "Sibling Duplication";

	/**
	 * The field name has no underscore, but the value still contains a space: "Significant
	 * Duplication".
	 */
	public static final String SignificantDuplication = "Significant Duplication";

	public static final String Dispersed_Coupling = "Dispersed Coupling";

	public static final String Test_Sibling_Duplication = "Test Sibling Duplication";

	public static final String Unnecessary_Coupling = "Unnecessary Coupling";
	
	public static final String Encapsulation_Breaker = "Encapsulation Breaker";

	public static final String Data_Clumps = "Data Clumps";
	
	public static final String Data_Module = "Data Module";
	
	public static final String Cyclic_Dependencies = "Cyclic Dependencies";
	
	public static final String Unstable_Dependencies = "Unstable Dependencies";
	
	public static final String SAP_Breakers = "SAP Breakers";
	
	
	/**
	 * Test-related smell labels; as with the others, a match depends on the exact spacing and
	 * case.
	 */
	public static final String Inspector_Test_Class = "Inspector Test Class";
	public static final String Extensive_Coupling = "Extensive Coupling";
	public static final String Multiple_Assertions = "Multiple Assertions";
	public static final String Blob_Test = "Blob Test";
	public static final String Fake_Test = "Fake Test";
	public static final String Test_Dependency_In_Production = "Test Dependency In Production";
	public static final String Enumerator_Tests = "Enumerator Tests";
	
	
	
	
	
	/**
	 * These two differ only in "Internal" versus "External"; see Test_Internal_Duplication for a
	 * near-identical wording that is a separate key.
	 */
	public static final String Internal_Test_Code_Duplication = "Internal Test Code Duplication";
	public static final String External_Test_Code_Duplication = "External Test Code Duplication";

	
	public static final String is_base_overriding = "is base overriding";
	
	public static final String is_empty = "is empty";

	public static final String is_derived_overriding = "is derived overriding";

	/**
	 * A predicate whose value does not start with "is ".
	 */
	public static final String all_base_classes_nonpublicly_inherited = "all base classes nonpublicly inherited";

	/**
	 * The value "Unnecessary Coupling Group" begins with Unnecessary_Coupling's value, so prefix
	 * or substring matching on the shorter one would also match this one.
	 */
	public static final String Unnecessary_Coupling_Group = "Unnecessary Coupling Group";

	public static final String Underutilized_Interface = "Underutilized Interface";

	public static final String is_valid_history_version = "is valid history version";

	public static final String Parallel_Inheritance = "Parallel Inheritance";
	
	/**
	 * The mixed-case word "CoChange" is kept in the value exactly as written.
	 */
	public static final String Obsessive_CoChange = "Obsessive CoChange";
	
	public static final String Divergent_Change = "Divergent Change";	
}
