/*
 * Describes a survey template as the server sends it, with its question list and archive flag.
 */
package ru.calvotor.darkstore.featuresurvey.data.model.response

data class SurveyTaskTemplateResponse(
    val businessName: String,
    val description: String?,
    val duration: Int?,
    val isArchieved: Boolean,
    val questions: List<SurveyTaskQuestionResponse>,
    val templateId: String
)
