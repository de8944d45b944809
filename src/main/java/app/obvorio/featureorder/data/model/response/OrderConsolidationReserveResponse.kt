/*
 * Pairs reserve box details with a list of oversized products.
 */
package app.obvorio.featureorder.data.model.response

data class OrderConsolidationReserveResponse(
    val boxesInfo: List<OrderBoxInfoReserveResponse>,
    val oversizedProducts: List<OrderProductOversizedResponse>
)
