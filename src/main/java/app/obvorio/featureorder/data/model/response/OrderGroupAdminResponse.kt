/*
 * Plain data holder for an admin view of an order group, pairing its groups with its orders.
 */
package app.obvorio.featureorder.data.model.response

data class OrderGroupAdminResponse(
    val stage: String,
    val status: String,
    val responsible: OrderResponsibleResponse?,
    val proposedResponsible: OrderResponsibleResponse?,
    val shippingMethod: String?,
    val groups: List<OrderGroupDetailResponse>,
    val orders: List<OrderDetailsResponse>,
)
