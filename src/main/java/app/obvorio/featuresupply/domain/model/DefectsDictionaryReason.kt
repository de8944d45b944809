/*
 * Holds one defect reason: its description text and UUID identifier.
 */
package app.obvorio.featuresupply.domain.model

import java.util.UUID

data class DefectsDictionaryReason(
    val description: String,
    val id: UUID
)
