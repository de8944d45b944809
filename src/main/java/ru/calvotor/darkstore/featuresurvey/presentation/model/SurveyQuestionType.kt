/*
 * Marks where a question sits in the survey: first, middle, last, or idle.
 */
package ru.calvotor.darkstore.featuresurvey.presentation.model

sealed interface SurveyQuestionType {
    object First : SurveyQuestionType
    object Middle : SurveyQuestionType
    object Last : SurveyQuestionType
    object Idle : SurveyQuestionType
}
