/*
 * Pairs a reason's display text with its string identifier; neither is nullable.
 */
package app.obvorio.featuresupply.data.model.response

data class SupplyReasonsResponse(
    val reason: String,
    val reasonId: String
)
