/*
 * Holds one row of a survey task's info list. clickListener stays null unless the row is given a
 * tap action.
 */
package ru.calvotor.darkstore.featuresurvey.presentation.adapter.model

data class SurveyTaskInfoField(val viewType: ViewType, val value: Any, val clickListener: (() -> Unit)? = null) {
    enum class ViewType {
        SURVEY_INFO_HEADER, SURVEY_INFO_CREATED_AT, SURVEY_INFO_COMPLETE_AT,
        SURVEY_INFO_STATUS, SURVEY_INFO_CANCEL_TASK, INFO_SUPPORT
    }
}
