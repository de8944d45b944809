/*
 * One question about a single item, with optional placeholder texts for the proper and broken
 * inputs and an InputType named skipInput.
 */
package ru.calvotor.darkstore.featuresurvey.domain.model

data class SurveyTaskQuestion(
    val brokenItemPlaceholder: String?,
    val item: SurveyTaskItem,
    val properItemPlaceholder: String?,
    val questionTitle: String,
    val sortIndex: Int,
    val surveyQuestionId: String,
    val skipInput: InputType
)
