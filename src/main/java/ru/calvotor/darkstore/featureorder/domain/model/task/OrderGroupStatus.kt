/*
 * Lists the four states an order group can take, including UNKNOWN.
 */
package ru.calvotor.darkstore.featureorder.domain.model.task

enum class OrderGroupStatus {
    IN_PROGRESS,
    COMPLETED,
    CANCELLED,
    UNKNOWN,
}
