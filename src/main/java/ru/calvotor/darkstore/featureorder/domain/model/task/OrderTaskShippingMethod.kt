/*
 * Shipping method values, parcelled by name inside OrderTaskCompact when one is set.
 */
package ru.calvotor.darkstore.featureorder.domain.model.task

enum class OrderTaskShippingMethod {
    STAFFER, CITY_MOBIL, PARTNER_SERVICE, UNKNOWN
}
