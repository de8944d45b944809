/*
 * Pairs a dictionary defect reason with a mutable selection flag, which also counts in equals and
 * hashCode.
 */
package app.obvorio.featuresupply.domain.model

data class AvailableDefectReason(
    val defectReason: DefectsDictionaryReason,
    var selected: Boolean
)
