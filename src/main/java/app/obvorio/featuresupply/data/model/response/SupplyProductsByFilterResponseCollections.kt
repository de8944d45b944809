/*
 * Pairs a list of filtered product responses with a separate integer total.
 */
package app.obvorio.featuresupply.data.model.response

data class SupplyProductsByFilterResponseCollections(
    val data: List<SupplyProductsByFilterResponse>,
    val total: Int
)
