/*
 * Pairs a delivery method with a dispatch time, both held as strings.
 */
package app.obvorio.featureorder.data.model.request

data class OrderDeliveryTypeRequest(val deliveryMethod: String, val dispatchedAt: String)
