/*
 * Wraps a list of order strings in one object under the field orders.
 */
package app.obvorio.featureorder.data.model.request

data class DeliveryOrdersRequest(
    val orders: List<String>
)
