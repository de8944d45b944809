/*
 * Pairs location details with a shipping method that is held as a plain string.
 */
package app.obvorio.featureorder.data.model.request

data class OrderShippingDetailsRequest(val locationDetails: LocationDetailsRequest, val shippingMethod: String)
