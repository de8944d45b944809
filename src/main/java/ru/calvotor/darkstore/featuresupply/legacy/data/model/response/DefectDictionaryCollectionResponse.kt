/*
 * Response wrapping the list of defect reasons, each a description paired with its UUID.
 */
package ru.calvotor.darkstore.featuresupply.legacy.data.model.response

data class DefectDictionaryCollectionResponse(
    val reasons: List<DefectsDictionaryReasonResponse>,
)
