/*
 * Closed set of box owner kinds, including an UNKNOWN member.
 */
package ru.calvotor.darkstore.featureorder.domain.model.order

enum class OrderBoxOwner {
    DIRECT_WAREHOUSE,
    HUB,
    PARTNER,
    DARK_KITCHEN,
    UNKNOWN,
}
