/*
 * Pairs each defect reason's description text with its UUID identifier.
 */
package app.obvorio.featuresupply.data.model.response

import java.util.UUID

data class DefectsDictionaryReasonResponse(
    val description: String,
    val id: UUID,
)
