/*
 * Collects the string keys under which metric values, element properties, design-flaw details, map
 * views and skins are stored and looked up elsewhere in the program. Every field of an interface
 * is implicitly public static final, and since each is initialised from a String literal it is a
 * compile-time constant that javac copies into each class reading it, so a changed value reaches a
 * caller only after that caller is recompiled. Many keys carry an @AnalysisDescription whose name
 * is readable text, while the field's value is the string actually matched, and the two often
 * differ. There are no methods and no mutable state.
 */
package com.allenex.metameta.abstractions.plugins;

public interface PropertyConstants {

    /**
     * These four values end in a trailing space, so a literal typed as "Severity" without it is a
     * different string from Severity; compare against the constant itself.
     */
    String Severity = "Severity ";
    String Short_Detail = "Short Detail ";
    String Detail = "Detail ";
    String Refactoring_Effort = "Refactoring Effort ";
    /**
     * These two values end in an underscore, so concatenation keeps the parts apart, e.g. sumAg +
     * LOC yields "sum_LOC".
     */
    String sumAg = "sum_";
    String historyProp = "history_";
    /**
     * Padded with a space on each side and ending in a colon, so "a" + belongsTo + "b" reads "a >>
     * belongsTo: b".
     */
    String belongsTo = " >> belongsTo: ";

    // The containing Element of the measured Element
    // e.g. Method for Local Variables
    // Functions for Arguments etc.
    String container = "container";
    String kw_overriding_methods = "kw_overriding_methods";
    String address = "address";
    String name = "name";
    /**
     * The value contains a space while the field name uses an underscore, so the literal
     * "unique_name" would not equal this key; it is also distinct from name.
     */
    String unique_name = "unique name";
    String annotation_instances = "annotation instances";

    /**
     * These category values equal their field names exactly, with no suffix, unlike the skin keys
     * further down that append "Skin"; Testing and Testability are two separate keys.
     */
    String Cohesion = "Cohesion";
    String Coupling = "Coupling";
    String Testing = "Testing";
    String Encapsulation = "Encapsulation";
    String Inheritance = "Inheritance";
    String Complexity = "Complexity";
    String Changeability = "Changeability";
    String Reusability = "Reusability";
    String Understandability = "Understandability";
    String Testability = "Testability";

	/**
	 * The value drops the underscore ("sourcecode"), while full_operation_name and
	 * trimmed_source_code below keep spaces, so each key must be used exactly as written here.
	 */
	@AnalysisDescription(name = "the source code")
	String source_code = "sourcecode";
    @AnalysisDescription(name = "full operation name")
    String full_operation_name = "full operation name";
    @AnalysisDescription(name = "trimmed source code")
    String trimmed_source_code = "trimmed source code";
	@AnalysisDescription(name = "comments")
	String comments = "comments";
    /**
     * "FileLOC" is its own key, separate from LOC, SLOC, TOTALLOC and TestTOTALLOC.
     */
    @AnalysisDescription(name = "Lines of code in file")
    String File_LOC = "FileLOC";

    /**
     * declaration_type and return_type are spaced phrases, unlike the upper-case abbreviations
     * used for most metrics.
     */
    @AnalysisDescription(
            name = "Returns the type of the variable.")
    String declaration_type = "declaration type";
    @AnalysisDescription(
            name = "Returns the type of the operation.")
    String return_type = "return type";

	
	// Design Metrics - Capsule Specific Metrics
    // --------------------------------------------------------
    @AnalysisDescription(name = "Class Weight (aka Weight Of Class")
    String CW = "CW";
    /**
     * From here most metric keys use the abbreviation as both field name and value, e.g. NOPUBA
     * holds "NOPUBA", so the stored key reads the same as the identifier.
     */
    @AnalysisDescription(name = "Number of Public Attributes")
    String NOPUBA = "NOPUBA";
    @AnalysisDescription(name = "Number of Local Variables")
    String NOLV = "NOLV";
    @AnalysisDescription(name = "Number of Accessor Methods")
    String NOACCM = "NOACCM";
    @AnalysisDescription(name = "Weighted Operation Count (aka Weighted Method Count")
    String WOC = "WOC";

    // Test Suggestion Metrics
    // --------------------------------------------------------
    @AnalysisDescription(name = "Test Intensity for Capsule")
    String TIC = "TIC";

    // Test Coverage Metrics ( for coverage)
    // --------------------------------------------------------
    @AnalysisDescription(name = "Test Coverage Perspective")
    String TCP = "TCP";
    /**
     * NOPUBM sits under the coverage heading but is an ordinary key like the rest; the headings
     * group nothing at run time.
     */
    @AnalysisDescription(name = "Number of Public Methods")
    String NOPUBM = "NOPUBM";

	// Full Measurements
	// --------------------------------------------------------

    @AnalysisDescription(name = "Cyclomatic Complexity")
    String CYCLO = "CYCLO";

    @AnalysisDescription(name = "Capsules Providing Foreign Data")
    String CPFD = "CPFD";
    @AnalysisDescription(name = "Tight Class Cohesion")
    String TCC = "TCC";
    @AnalysisDescription(name = "Tight Module Cohesion")
    String TMC = "TMC";
    @AnalysisDescription(name = "Response for a class")
    String RFC = "RFC";
    @AnalysisDescription(name = "Loose Class Cohesion")
    String LCC = "LCC";
    @AnalysisDescription(name = "Loose Module Cohesion")
    String LMC = "LMC";
    /**
     * These three values keep their underscores and upper case, matching the field names character
     * for character.
     */
    @AnalysisDescription(name = "The number of internal components into which an entity can be decomposed" )
    String NO_INTERNAL_COMPONENTS = "NO_INTERNAL_COMPONENTS";
    @AnalysisDescription(name = "The number of operations that could be potentially moved to this capsule")
    String NO_MISSING_OPERATIONS = "NO_MISSING_OPERATIONS";
    @AnalysisDescription(name = "The number of external components into which an entity can be decomposed" )
    String NO_EXTERNAL_COMPONENTS = "NO_EXTERNAL_COMPONENTS";
    @AnalysisDescription(name = "Access To Foreign Data")
    String ATFD = "ATFD";
    @AnalysisDescription(name = "Access To Local Data")
    String ALD = "ALD";
    /**
     * "Cumulative Severity" has no trailing space, so it differs from Severity ("Severity ") and
     * from DesignFlawSeverity.
     */
    @AnalysisDescription(name = "Cumulative Severity")
    String CumulativeSeverity = "Cumulative Severity";
    @AnalysisDescription(name = "Foreign Data Providers")
    String FDP = "FDP";
    @AnalysisDescription(name = "Outgoing Dependency on Delegators")
    String ODD = "ODD";

    @AnalysisDescription(name = "Number of Module Variables")
    String NOMV = "NOMV";
    @AnalysisDescription(name = "Number of Incoming Calls")
    String NOIC = "NOIC";
    @AnalysisDescription(name = "Incoming Coupling Intensity for an Operation")
    String ICIO = "ICIO";
    @AnalysisDescription(name = "Incoming Test Coupling Intensity for an Operation")
    String ITCIO = "ITCIO";
    @AnalysisDescription(name = "Incoming Coupling Dispersion for an Operation")
    String ICDO = "ICDO";
    @AnalysisDescription(name = "Outgoing Coupling Intensity for an Operation")
    String OCIO = "OCIO";
    @AnalysisDescription(name = "Distinct operations that call the measured operation")
    String FANIN = "FANIN";
    @AnalysisDescription(name = "Distinct operations that are called by the measured operation")
    String FANOUT = "FANOUT";
    @AnalysisDescription(name = "Dispersion Ratio")
    String DR = "DR";
    @AnalysisDescription(name = "Outgoing Coupling Dispersion for an Operation")
    String OCDO = "OCDO";
    /**
     * The _POLY values are distinct strings from OCDO and OCIO, so a value stored under one key
     * does not replace one stored under the other.
     */
    @AnalysisDescription(name = "Polymorphic Outgoing Coupling Dispersion for an Operation")
    String OCDO_POLY = "OCDO_POLY";
    @AnalysisDescription(name = "Outgoing Coupling Intensity for an Operation considering polymorphic calls [coupling]")
    String OCIO_POLY = "OCIO_POLY";
	@AnalysisDescription(name = "Maximum Nesting Level of Instructions in Operation")
	String MAXNESTING = "MAXNESTING";
	/**
	 * LOC is the plain "LOC" key; file totals and sums use FileLOC, TOTALLOC and SUM_LOC, each a
	 * different string.
	 */
	@AnalysisDescription(name = "Lines of Code")
	String LOC = "LOC";
	@AnalysisDescription(name = "Number of Statements")
	String NOS = "NOS";	
	@AnalysisDescription (name = "Number of Internal Operations Accessing Data")
	String NIOAD = "NIOAD";
	@AnalysisDescription (name = "Number of External Operations Accessing Data")
	String NEOAD = "NEOAD";
	@AnalysisDescription (name = "Number of Hierarchy Methods Accessing Attribute")
	String NHMAA = "NHMAA";
	@AnalysisDescription (name = "Number of Accessed Variables")
	String NOAV = "NOAV";	
	@AnalysisDescription (name = "Lines of Comments")
	String LOCOMM = "LOCOMM";
	@AnalysisDescription (name = "Number of Parameters")
	String NOPAR = "NOPAR";
	@AnalysisDescription (name = "Number of Global Accesses")
	String NGA = "NGA";
    @AnalysisDescription(name = "Number of Blob Operations")
    String NOBLOBOP = "NOBLOBOP";

    @AnalysisDescription(name = "Height of Inheritance Tree")
    String HIT = "HIT";
    @AnalysisDescription(name = "Depth of Inheritance Tree")
    String DIT = "DIT";
    @AnalysisDescription(name = "Number of Directly Derived classes")
    String NOCHLD = "NOCHLD";
    @AnalysisDescription(name = "Percentage of Newly Added Services")
    String PNAS = "PNAS";
    @AnalysisDescription(name = "Average Method Weight")
    String AMW = "AMW";
    @AnalysisDescription(name = "Average Function Weight")
    String AFW = "AFW";
    @AnalysisDescription(name = "Baseclass Usage Ratio")
    String BUR = "BUR";
    /**
     * NOC, NOCR and NOCHLD are three separate keys even though their descriptions all mention
     * classes.
     */
    @AnalysisDescription(name = "Number of Classes")
    String NOC = "NOC";
    @AnalysisDescription(name = "Number of Modules")
    String NOMOD = "NOMOD";
    @AnalysisDescription(name = "Number of Classes Recursive")
    String NOCR = "NOCR";
    @AnalysisDescription(name = "Number of Methods")
    String NOM = "NOM";
    @AnalysisDescription(name = "Number of Attributes")
    String NOA = "NOA";
    @AnalysisDescription(name = "Average TFCC")
    String AVG_TFCC = "AVG_TFCC";
    @AnalysisDescription(name = "Lines of Intraclass Duplications")
    String IDUPLINES = "IDUPLINES";
    @AnalysisDescription(name = "Lines of External Duplications")
    String EDUPLINES = "EDUPLINES";
    @AnalysisDescription(name = "Lines of Hierarchy Duplications")
    String HDUPLINES = "HDUPLINES";
    @AnalysisDescription(name = "Number of Global Variables")
    String NOGV = "NOGV";
    @AnalysisDescription(name = "Number of Global Functions")
    String NOGF = "NOGF";
    /**
     * IF is a legal identifier because Java keywords are lower case; only "if" is reserved.
     */
    @AnalysisDescription(name = "Instability Factor")
    String IF = "IF";
    @AnalysisDescription(name = "Number of Operation Calls [coupling]")
    String NOOC = "NOOC";

    @AnalysisDescription(name = "Number of Overriten Methods [inheritance]")
    String NOVRM = "NOVRM";
    @AnalysisDescription(name = "Number of Abstract Methods [inheritance]")
    String NOAM = "NOAM";
    @AnalysisDescription(name = "Number of Abstract Classes [inheritance]")
    String NOAC = "NOAC";
	@AnalysisDescription(name = "Number of Abstract Classes [inheritance]")
	String SPIDX = "SPIDX";
    @AnalysisDescription(name = "Number of Protected Methods [inheritance]")
    String NOPRTM = "NOPRTM";
    @AnalysisDescription(name = "Lack of Cohesion of Methods [cohesion]")
    String LCOM = "LCOM";
    @AnalysisDescription(name = "Couplign between objects")
    String CBO = "CBO";
    @AnalysisDescription(name = "Number of Protected Attributes [inheritance]")
    String NOPRTA = "NOPRTA";
    @AnalysisDescription(name = "Number of Added Services [inheritance]")
    String NAS = "NAS";
    @AnalysisDescription(name = "TOTALLOC")
    String TOTALLOC = "TOTALLOC";

   /**
    * Here the annotation name repeats the identifier, while the value is a spaced phrase, so
    * lookups must use the phrase held in the field.
    */
   @AnalysisDescription(name = "CSVSubsystemsReport")
   String CSVSubsystemsReport = "CSV Subsystems Report";
   @AnalysisDescription(name = "ReportAllDesignFlawsCSV")
   String ReportAllDesignFlawsCSV = "Report All The Design Flaws to CSV";


    @AnalysisDescription(name = "TestTOTALLOC")
    String TestTOTALLOC = "TestTOTALLOC";

    // Locality of Data Accesses
    @AnalysisDescription(name = "Locality of Data Accesses")
    String LDA = "LDA";

	/**
	 * The value "Quality Deficit Index" differs from the annotation name "QualityIndex";
	 * WeightedQualityIndex below has no annotation at all.
	 */
	@AnalysisDescription (name = "QualityIndex")
	String QualityIndex = "Quality Deficit Index";

    String WeightedQualityIndex = "Weighted Quality Deficit Index";

	@AnalysisDescription (name = "TestQualityIndex")
	String TestQualityIndex = "TestQualityIndex";

    /**
     * The per-language keys are the base value with a suffix appended and no space, e.g.
     * QualityIndex + "CPP" equals QualityIndexCPP and TestQualityIndex + "JAVA" equals
     * TestQualityIndexJava; the Java suffix is upper case in the value though not in the field
     * name.
     */
    String QualityIndexC = "Quality Deficit IndexC";
	String QualityIndexCPP = "Quality Deficit IndexCPP";
	String QualityIndexJava = "Quality Deficit IndexJAVA";

	String WeightedQualityIndexC = "Weighted Quality Deficit IndexC";
	String WeightedQualityIndexCPP = "Weighted Quality Deficit IndexCPP";
	String WeightedQualityIndexJava = "Weighted Quality Deficit IndexJAVA";


    String TestQualityIndexC = "TestQualityIndexC";
	String TestQualityIndexCPP = "TestQualityIndexCPP";
	String TestQualityIndexJava = "TestQualityIndexJAVA";
	

	/**
	 * The three clustering keys end in "ClusteringResultsSystemwide" and repeat their field names
	 * as values.
	 */
	@AnalysisDescription (name = "Data clumps operation clusterer - relevant concepts")
    String DataClumpsClusteringResultsSystemwide = "DataClumpsClusteringResultsSystemwide";

	@AnalysisDescription (name = "ParallelInheritance clusterer - relevant concepts")
    String ParallelInheritanceClusteringResultsSystemwide = "ParallelInheritanceClusteringResultsSystemwide";

	@AnalysisDescription(name = "ObsessiveCoChange clusterer - relevant concepts")
	String ObsessiveCoChangeClusteringResultsSystemwide = "ObsessiveCoChangeClusteringResultsSystemwide";

	/**
	 * "Violations of Demeters Law" is a different key from Detail_Demeters_Law ("DemetersLaw") and
	 * from CheckedByDemeter.
	 */
	@AnalysisDescription (name = "Demeter Violations")
    String DemeterViolations = "Violations of Demeters Law";

    String CheckedByDemeter = "Demeter was here";


    /**
     * The surrounding # marks set DUPLICATION, IGNORED_DUPLICATION and CUSTOM_DUPLICATION apart
     * from plain metric names such as IDUPLINES, which hold no such marks.
     */
    @AnalysisDescription(name = "Duplication object")
    String DUPLICATION = "#DUPLICATION#";

    @AnalysisDescription(name = "Ignored Duplication object")
    String IGNORED_DUPLICATION = "#IGNOREDDUPLICATION#";

    @AnalysisDescription(name = "Operation signature")
    String Signature = "Signature";

    @AnalysisDescription(name = "Base class overridding ratio")
    String BOVR = "BOVR";

    /**
     * PACK_DEPTH holds "PackageDepth", a different string from MinPackageDepth below.
     */
    @AnalysisDescription(name = "Package Depth")
    String PACK_DEPTH = "PackageDepth";

    @AnalysisDescription(name = "Criticality Index (a measure of how much a class is affected by design flaws")
    String CRIX = "CRIX";
   @AnalysisDescription(name = "Number Of Schizophrenic Clusters")
   String NumberOfSchizophrenicClusters = "Number Of Schizophrenic Clusters";

   @AnalysisDescription(name = "Number Of Divergent Clusters")
   String NumberOfDivergentClusters = "Number Of Divergent Clusters";

   String PMMAXTIC = "PMMAXTIC";

   String IMMAXTIC  = "IMMAXTIC";

    String MinPackageDepth = "MinPackageDepth";

    String full_path = "full path";

    String RootInterface = "RootInterface";
    String RootClass = "RootClass";

    /**
     * Version and VersionLabel are separate keys; neither prefixes the other.
     */
    String Version = "Version";
    String VersionLabel = "VersionLabel";

    String WrappedEntity = "WrappedEntity";

    /**
     * NRVER, VersionsIds and FirstVersionId are three distinct keys with no shared prefix.
     */
    String NRVER = "NRVER";
    String VersionsIds = "VersionsIds";
    String FirstVersionId = "FirstVersionId";

    /**
     * SCRIX is a separate key from CRIX; the leading S makes the strings unequal.
     */
    String SLOC = "SLOC";
    String SCRIX =  "SCRIX";

    String PackageName = "PackageName";

    String SubsystemName = "SubsystemName";

    /**
     * Detail_ values hold the flaw name in CamelCase without spaces, unlike the Detail key
     * ("Detail "), so Detail + Detail_God_Class gives "Detail GodClass".
     */
    String Detail_Internal_Duplication = "InternalDuplication";
    String Detail_Sibling_Duplication = "SiblingDuplication";
    String Detail_External_Duplication = "ExternalDuplication";
    String Detail_Blob_Operation = "BlobOperation";
    String Detail_Data_Clumps = "DataClumps";
    String Detail_Feature_Envy = "FeatureEnvy";
    String Detail_Message_Chains = "MessageChains";
    String Detail_Demeters_Law = "DemetersLaw";
    String Detail_Data_Class = "DataClass";
    String Detail_Data_Module = "DataModule";
    String Detail_God_Class = "GodClass";
    String Detail_God_Module = "GodModule";
    String Detail_Unstable_Dependencies = "UnstableDependencies";
    String Detail_Underutilized_Interface = "UnderutilizedInterface";
    String Detail_Unnecessary_Coupling = "UnnecessaryCoupling";
    String Detail_Intensive_Coupling = "IntensiveCoupling";
    String Detail_Schizophrenic_Class = "SchizophrenicClass";
    String Detail_Parallel_Inheritance = "ParallelInheritance";
    String Detail_ObsessiveCoChange = "ObsessiveCoChange";
    String Detail_Schizophrenic_Module = "SchizophrenicModule";
    String Detail_Blob_Class = "BlobClass";
    String Detail_SAP_Breakers = "SAPBreakers";
    String Detail_Blob_Module = "BlobModule";
    String Detail_Cyclic_Dependencies = "CyclicDependencies";
    String Detail_Shotgun_Surgery = "ShotgunSurgery";

    //Hierarchy flaws
    String Detail_Speculative_Generality = "SpeculativeGenerality";
    /**
     * The hierarchy group follows the same CamelCase form, e.g. Detail_Refused_Parent_Bequest is
     * "RefusedParentBequest".
     */
    String Detail_Tradition_Breaker = "TraditionBreaker";
    String Detail_Refused_Parent_Bequest = "RefusedParentBequest";
    String Detail_Distorted_Hierarchy = "DistortedHierarchy";
    String Detail_Encapsulation_Breaker = "EncapsulationBreaker";
    String Detail_Optimization_Decompositions = "OptimizationDecompositions";
    /**
     * The test-related names continue the same form, e.g. Detail_Test_Dependency_In_Production is
     * "TestDependencyInProduction".
     */
    String Detail_Inspector_Test_Class = "InspectorTestClass";
    String Detail_ExtensiveCoupling = "ExtensiveCoupling";
    String Detail_BlobTest = "BlobTest";
    String Detail_MultipleAssertions = "MultipleAssertions";
    String Detail_FakeTest = "FakeTest";
    String Detail_Test_Dependency_In_Production = "TestDependencyInProduction";
    String Detail_Enumerator_Tests = "EnumeratorTests";
    String Detail_Decomposable = "Decomposable";

    /**
     * These three values are single CamelCase words like the other Detail_ entries.
     */
    String Detail_Misplaced = "Misplaced";
    String Detail_Missing = "Missing";
    String Detail_Divergent_Change = "DivergentChange";




    /**
     * Class_View and Module_View share the value "CapsuleMap", as do the two Derived*_View keys
     * with "DerivedCapsuleMap", so each pair names one key and String.equals cannot tell its
     * members apart.
     */
    String Class_View = "CapsuleMap";
    String Module_View = "CapsuleMap";
    String DerivedClass_View = "DerivedCapsuleMap";
    String DerivedModule_View = "DerivedCapsuleMap";
    String Inheritance_View = "InheritanceMap";
    String Packages_View = "PackageMap";
    String DerivedInheritance_View = "DerivedInheritanceMap";
    String DerivedPackages_View = "DerivedPackageMap";
    /**
     * The evolution views all end in "EvolutionMatrix" and differ only in the leading word.
     */
    String Classes_Evolution_View = "ClassesEvolutionMatrix";
    String Modules_Evolution_View = "ModulesEvolutionMatrix";
    String Packages_Evolution_View = "PackagesEvolutionMatrix";
    String Entities_Evolution_View = "EntitiesEvolutionMatrix";
    /**
     * The titles are readable phrases with spaces, distinct from the view keys such as
     * "PackageMap".
     */
    String PackageMapTitle = "Package Map";
    String InheritanceMapTitle = "Inheritance Map";

    String ClassMapTitle = "Class Map";
    String ModuleMapTitle = "Module Map";
    /**
     * full_name uses an underscore in its value, whereas full_path and full_operation_name use
     * spaces.
     */
    String full_name = "full_name";

    // All the skin constants:
    String Cohesion_Skin = "CohesionSkin";
    /**
     * These skin values append "Skin" to the category word, e.g. Coupling_Skin is "CouplingSkin",
     * not "Coupling".
     */
    String Coupling_Skin = "CouplingSkin";
    String Encapsulation_Skin = "EncapsulationSkin";
    String Inheritance_Skin = "InheritanceSkin";
    String Design_Flaws_Skin = "DesignFlawsSkin";

    String Complexity_Skin = "ComplexitySkin";
    String Test_Intensity_Skin = "TestIntensitySkin";
    String Test_Coverage_Skin = "TestCoverageSkin";

    String Member_DesignFlawsSkin = "MemberDesignFlawsSkin";
    /**
     * Of the member skins only Member_DesignFlawsSkin ends in "Skin"; the others end differently,
     * e.g. Member_Coupling_Skin is "MemberCouplingInternalOperation".
     */
    String Member_Cohesion_Skin = "MemberCohesionInternal";
    String Member_Coupling_Skin = "MemberCouplingInternalOperation";
    String Member_Encapsulation_Skin = "MemberEncapsulationInternal";
    String Member_Hierarchy_Skin = "MemberHierarchyInternal";


    /**
     * NOF, NOV and ECGF have no annotation and repeat their field names as values.
     */
    String NOF = "NOF";
    String NOV = "NOV";
    String ECGF = "ECGF";

    /**
     * The three skin property keys are short literals: "Label", "ID" and "Key_ID".
     */
    String Skin_Label_Property = "Label";
    String Skin_Id_Property = "ID";
    String Skin_KeyID_Property = "Key_ID";

    String CUSTOM_DUPLICATION = "#CUSTOMDUPLICATION#";
    /**
     * DesignFlawNames, DesignFlawNamesRecursively and DesignFlawsVersionsHashMap are spaced
     * phrases and three distinct keys.
     */
    String DesignFlawNames = "Design Flaw Names";


    String DesignFlawsVersionsHashMap = "Design Flaws Versions HashMap";
    String DesignFlawNamesRecursively = "Design Flaw Names Recursively";

    /**
     * SUM_LOC is upper case, so String.equals treats it as different from sumAg + LOC, which
     * yields "sum_LOC".
     */
    String SUM_LOC = "SUM_LOC";

    String AVG_PNAS = "AVG_PNAS";

    /**
     * NODISPCOUPLOP and ARC repeat their field names as values and carry no annotation.
     */
    String NODISPCOUPLOP = "NODISPCOUPLOP";
    String ARC = "ARC";

    /**
     * The four QDI keys differ only in their middle word, so EntityQDI and the three EMHIGH
     * entries never collide.
     */
    String EntityQDI = "EntityQDI";
    String EMHIGHClassQDI = "EMHIGHClassQDI";
    String EMHIGHModuleQDI = "EMHIGHModuleQDI";
    String EMHIGHPackageQDI = "EMHIGHPackageQDI";

    /**
     * "Design Flaw Severity" has no trailing space and is distinct from both Severity and
     * CumulativeSeverity.
     */
    String DesignFlawSeverity = "Design Flaw Severity";
}
