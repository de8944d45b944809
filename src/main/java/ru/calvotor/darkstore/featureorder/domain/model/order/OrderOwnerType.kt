/*
 * Lists the owner kinds an order can have, including an UNKNOWN value.
 */
package ru.calvotor.darkstore.featureorder.domain.model.order

enum class OrderOwnerType {
    DARK_STORE,
    DARK_KITCHEN,
    PARTNER,
    UNKNOWN,
}
