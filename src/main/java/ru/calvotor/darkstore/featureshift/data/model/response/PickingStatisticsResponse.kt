/*
 * Picking statistics for one user; speed, rating and goal may each be null.
 */
package ru.calvotor.darkstore.featureshift.data.model.response

import androidx.annotation.Keep
import java.util.UUID

@Keep
data class PickingStatisticsResponse(
    val userId: UUID,
    val pickingSpeed: Float?,
    val rating: Float?,
    val pickingSpeedGoal: Float?
)
