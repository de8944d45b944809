/*
 * Pairs an order id with whether that order was selected.
 */
package app.obvorio.featureorder.domain.model.analytics

class DeliveryAcceptOrderParams(
    val orderId: String,
    val selected: Boolean
)
