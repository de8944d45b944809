/*
 * Product a question asks about; photo and counters are nullable, so callers must handle their
 * absence.
 */
package ru.calvotor.darkstore.featuresurvey.domain.model

data class SurveyTaskItem(
    val itemId: String,
    val itemName: String,
    val itemPhoto: String?,
    val measureUnit: SurveyTaskMeasureUnit,
    val counters: SurveyTaskCounters?
)
