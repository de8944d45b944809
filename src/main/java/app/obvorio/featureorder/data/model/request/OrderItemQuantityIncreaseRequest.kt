/*
 * Holds one Int increment; nothing here keeps it positive or bounded.
 */
package app.obvorio.featureorder.data.model.request

data class OrderItemQuantityIncreaseRequest(val increment: Int)
