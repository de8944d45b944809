/*
 * Per-item counts, one for broken units and one for proper units.
 */
package ru.calvotor.darkstore.featuresurvey.domain.model

data class SurveyTaskCounters(
    val brokenItemCount: Int,
    val properItemCount: Int
)
