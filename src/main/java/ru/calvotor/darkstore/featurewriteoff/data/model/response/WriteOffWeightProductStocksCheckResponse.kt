/*
 * Wraps a weight product stock check result as its list of per-part entries.
 */
package ru.calvotor.darkstore.featurewriteoff.data.model.response

data class WriteOffWeightProductStocksCheckResponse(
    val parts: List<WriteOffWeightProductPartStocksCheckResponse>
)
