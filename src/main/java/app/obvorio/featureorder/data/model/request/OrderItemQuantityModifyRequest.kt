/*
 * Holds one Int quantity; no bounds check is made in this class.
 */
package app.obvorio.featureorder.data.model.request

data class OrderItemQuantityModifyRequest(val quantity: Int)
