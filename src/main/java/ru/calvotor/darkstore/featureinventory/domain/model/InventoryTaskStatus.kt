/*
 * Possible states of an inventory task, including a separate UNKNOWN entry.
 */
package ru.calvotor.darkstore.featureinventory.domain.model

enum class InventoryTaskStatus {
    CREATED,
    IN_PROGRESS,
    COMPLETED,
    CANCELED,
    UNKNOWN,
}
