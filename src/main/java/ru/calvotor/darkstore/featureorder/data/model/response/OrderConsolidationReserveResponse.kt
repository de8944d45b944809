/*
 * Pairs reserved box information with a separate list of oversized products.
 */
package ru.calvotor.darkstore.featureorder.data.model.response

data class OrderConsolidationReserveResponse(
    val boxesInfo: List<OrderBoxInfoReserveResponse>,
    val oversizedProducts: List<OrderProductOversizedResponse>,
)
