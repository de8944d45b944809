/*
 * Describes one received survey question around a single item; placeholders and the skip input
 * type may be null.
 */
package ru.calvotor.darkstore.featuresurvey.data.model.response

data class SurveyTaskQuestionResponse(
    val brokenItemPlaceholder: String?,
    val item: SurveyTaskItemResponse,
    val properItemPlaceholder: String?,
    val questionTitle: String,
    val sortIndex: Int,
    val surveyQuestionId: String,
    val skipInputAnswerType: InputTypeResponse?
)
