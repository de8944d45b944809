/*
 * Lists the roles a user can take in an order part: two courier kinds plus UNKNOWN.
 */
package ru.calvotor.darkstore.featureorder.domain.model.order

enum class OrderPartUserRole {
    MAIN_COURIER, ASSISTANT_COURIER, UNKNOWN
}
