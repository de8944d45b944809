/*
 * A single defect reason: its text description keyed by a UUID.
 */
package ru.calvotor.darkstore.featuresupply.legacy.domain.model

import java.util.UUID

data class DefectsDictionaryReason(
    val description: String,
    val id: UUID
)
