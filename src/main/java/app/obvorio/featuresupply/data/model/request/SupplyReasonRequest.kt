/*
 * Pairs a nullable reason identifier with a nullable comment string.
 */
package app.obvorio.featuresupply.data.model.request

data class SupplyReasonRequest(
    val reasonId: String?,
    val comment: String?
)
