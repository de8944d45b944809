/*
 * Records an event type and creation time; responsible and shipping method are optional.
 */
package app.obvorio.featureorder.data.model.response

data class OrderProcessingEventResponse(
    val type: String,
    val createdAt: String,
    val responsible: OrderResponsibleResponse?,
    val shippingMethod: String?
)
