/*
 * Wraps only a list of weighted parts, reusing the same part type.
 */
package ru.calvotor.darkstore.featurewriteoff.data.model.request

data class WriteOffWeightProductStocksCheckRequest(
    val parts: List<WriteOffProductWeightPartRequest>
)
