/*
 * Groups compact order details with an optional proposed responsible party.
 */
package app.obvorio.featureorder.data.model.response

data class DeliveryOrderGroupsResponse(
    val orders: List<OrderDetailsCompactResponse>,
    val proposedResponsible: OrderResponsibleResponse?
)
