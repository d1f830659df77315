package com.allenex.infusion.qualitymodel;

import com.allenex.metameta.metamodel.TypeOfLanguage;
import com.allenex.qualityModel.QualityModel;

import java.util.HashMap;

/** Provides the Quality Models for each type of language.
 **/
public interface IQualityModelProvider {
	/** Constant for the extension point for the plugin : QUALITY_MODEL_EXTENSION. */
	String QUALITY_MODEL_EXTENSION = "com.allenex.infusion.qualitymodel";

	/** Provides the Quality Models mapped by type of language
	 * @return the Quality Models
	 */
	HashMap<TypeOfLanguage, QualityModel> getQualityModels();

	/** Provides the test Quality Models mapped by type of language
	 * @return the test Quality Models
	 */
	HashMap<TypeOfLanguage, QualityModel> getTestQualityModels();
	
	/**
	 * Remove all Quality Models From the IQualityModelProvider
	 */
	void clearQualityModels();
}
