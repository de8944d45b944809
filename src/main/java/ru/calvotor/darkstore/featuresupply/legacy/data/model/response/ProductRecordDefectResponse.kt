/*
 * Holds a defect's text description together with its UUID identifier.
 */
package ru.calvotor.darkstore.featuresupply.legacy.data.model.response

import java.util.UUID

data class ProductRecordDefectResponse(
    val description: String,
    val id: UUID,
)
