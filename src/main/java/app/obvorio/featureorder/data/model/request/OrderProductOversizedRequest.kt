/*
 * Pairs a product id with an Int quantity; neither is validated here.
 */
package app.obvorio.featureorder.data.model.request

data class OrderProductOversizedRequest(val productId: String, val quantity: Int)
