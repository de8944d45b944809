/*
 * Holds the full list of defect reasons, each identified by a UUID.
 */
package ru.calvotor.darkstore.featuresupply.legacy.domain.model

data class DefectsDictionary(
    val reasons: List<DefectsDictionaryReason>
)
