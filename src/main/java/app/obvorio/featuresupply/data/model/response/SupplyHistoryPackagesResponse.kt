/*
 * Wraps a single display identifier string for a package in supply history.
 */
package app.obvorio.featuresupply.data.model.response

data class SupplyHistoryPackagesResponse(
    val displayId: String
)
