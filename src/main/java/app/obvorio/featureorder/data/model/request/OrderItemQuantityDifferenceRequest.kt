/*
 * Holds one Int difference; nothing here restricts its sign or range.
 */
package app.obvorio.featureorder.data.model.request

data class OrderItemQuantityDifferenceRequest(val difference: Int)
