/*
 * Three-valued order marking state: MARKED_ALLOW_SKIP, MARKED, or NONE, carrying no data.
 */
package ru.calvotor.darkstore.common.domain.location.order

enum class MarkedOrder {
    MARKED_ALLOW_SKIP,
    MARKED,
    NONE
}
