/*
 * Holds received item counts; note that broken comes before proper here, unlike the request class.
 */
package ru.calvotor.darkstore.featuresurvey.data.model.response

data class SurveyTaskCountersResponse(
    val brokenItemCount: Int,
    val properItemCount: Int
)
