/*
 * Wraps a list of reason entries, each with reason text and id.
 */
package ru.calvotor.darkstore.featuresupply.legacy.data.model.response

data class SupplyReasonCollectionResponse(
    val reasons: List<SupplyReasonsResponse>,
)
