package com.allenex.qualityModel;

/**
 * A quality model, as IQualityModelProvider hands it out by type of language.
 */
public class QualityModel {
}
