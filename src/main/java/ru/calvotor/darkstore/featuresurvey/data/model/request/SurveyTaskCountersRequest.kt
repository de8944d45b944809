/*
 * Carries the proper and broken item counts sent for a survey task.
 */
package ru.calvotor.darkstore.featuresurvey.data.model.request

data class SurveyTaskCountersRequest(
    val properItemCount: Int,
    val brokenItemCount: Int
)
