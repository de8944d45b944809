/*
 * Two-value enum that selects between delivery and shipping list variants.
 */
package ru.calvotor.darkstore.featureorder.domain.model.delivery

enum class DeliveryListFragmentType {
    DELIVERY,
    SHIPPING
}
