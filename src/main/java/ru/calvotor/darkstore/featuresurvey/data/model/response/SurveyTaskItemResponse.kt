/*
 * Describes one received survey item; its photo and counters may be absent.
 */
package ru.calvotor.darkstore.featuresurvey.data.model.response

data class SurveyTaskItemResponse(
    val itemId: String,
    val itemName: String,
    val itemPhoto: String?,
    val measureUnit: String,
    val counters: SurveyTaskCountersResponse?
)
