/*
 * Describes a received survey task and its template, keeping timestamps as strings; only createdAt
 * is required.
 */
package ru.calvotor.darkstore.featuresurvey.data.model.response

data class SurveyTaskResponse(
    val completedAt: String?,
    val createdAt: String,
    val plannedCompleteAt: String?,
    val startedAt: String?,
    val status: String,
    val storeId: String,
    val surveyId: String,
    val template: SurveyTaskTemplateResponse,
    val userId: String?
)
