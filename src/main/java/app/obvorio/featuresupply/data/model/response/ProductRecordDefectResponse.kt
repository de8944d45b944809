/*
 * Carries one defect recorded for a product: its description and UUID.
 */
package app.obvorio.featuresupply.data.model.response

import java.util.UUID

data class ProductRecordDefectResponse(
    val description: String,
    val id: UUID
)
