/*
 * Task kinds an OrderTaskCompact can have, parcelled by enum name.
 */
package ru.calvotor.darkstore.featureorder.domain.model.task

enum class OrderTaskType {
    PICKING, UNPICKING, DELIVERY, HUB_PICKING, SHIPPING, ACCEPTANCE, UNKNOWN
}
