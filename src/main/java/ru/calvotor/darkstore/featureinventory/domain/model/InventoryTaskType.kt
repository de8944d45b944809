/*
 * Kinds of inventory task, with UNKNOWN kept apart from the four named kinds.
 */
package ru.calvotor.darkstore.featureinventory.domain.model

enum class InventoryTaskType {
    CUSTOM,
    PLANNED,
    BLOCKED_STOCKS,
    OUTDATED_RESERVES,
    UNKNOWN,
}
