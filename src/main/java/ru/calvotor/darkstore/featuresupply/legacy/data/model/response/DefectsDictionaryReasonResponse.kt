/*
 * One defect reason: a readable description with its UUID identifier.
 */
package ru.calvotor.darkstore.featuresupply.legacy.data.model.response

import java.util.UUID

data class DefectsDictionaryReasonResponse(
    val description: String,
    val id: UUID,
)
