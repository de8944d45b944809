/*
 * Enumerates five order states, UNKNOWN among them; declaration order sets each ordinal.
 */
package ru.calvotor.darkstore.featureorder.domain.model.order

enum class OrderStatus {
    IN_PROGRESS, PACKING, FINISHED, CANCELLED, UNKNOWN
}
