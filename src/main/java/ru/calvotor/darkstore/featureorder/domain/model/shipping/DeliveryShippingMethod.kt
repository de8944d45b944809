/*
 * Lists the ways a delivery can be shipped; the enum has no logic.
 */
package ru.calvotor.darkstore.featureorder.domain.model.shipping

enum class DeliveryShippingMethod {
    STAFFER,
    CITY_MOBIL,
    PARTNER_SERVICE
}
