/*
 * Describes one row of a survey task list. The view type picks the row layout, and the defaulted
 * fields set editing, unit, image and an optional quantity cap.
 */
package ru.calvotor.darkstore.featuresurvey.presentation.adapter.model

import ru.calvotor.darkstore.featuresurvey.domain.model.SurveyTaskMeasureUnit

data class SurveyTaskField(
    val viewType: ViewType,
    val value: Any,
    val callback: (Int) -> Unit = {},
    val isEditable: Boolean = true,
    val measureUnit: SurveyTaskMeasureUnit = SurveyTaskMeasureUnit.PIECE,
    val hasImage: Boolean = false,
    val maxAllowedQuantity: Int? = null,
) {
    enum class ViewType { SURVEY_HEADER, SURVEY_PROPER_COUNT, SURVEY_BROKEN_COUNT }
}
