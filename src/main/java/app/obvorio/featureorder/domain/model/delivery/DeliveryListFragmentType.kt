/*
 * Lists the two kinds of delivery list screen: delivery and shipping.
 */
package app.obvorio.featureorder.domain.model.delivery

enum class DeliveryListFragmentType {
    DELIVERY, SHIPPING
}
