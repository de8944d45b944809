/*
 * Wraps the list of reason entries returned under a reasons field.
 */
package app.obvorio.featuresupply.data.model.response

data class SupplyReasonCollectionResponse(
    val reasons: List<SupplyReasonsResponse>
)
