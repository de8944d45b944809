/*
 * Holds the whole defect reason dictionary as one list of reason entries.
 */
package app.obvorio.featuresupply.data.model.response

data class DefectDictionaryCollectionResponse(
    val reasons: List<DefectsDictionaryReasonResponse>
)
