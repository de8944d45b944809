package ru.calvotor.darkstore.featureshift.domain.model

import java.util.UUID

/**
 * The picker's results for the shift: speed, rating (percent) and the speed goal. Any of them may
 * be missing.
 */
data class PickingStatistics(
    val userId: UUID,
    val pickingSpeed: Float?,
    val rating: Float?,
    val goal: Float?
)
