/*
 * Task status values, parcelled by name inside OrderTaskCompact, including UNKNOWN.
 */
package ru.calvotor.darkstore.featureorder.domain.model.task

enum class OrderTaskStatus {
    PENDING, RUNNING, POST_PROCESSING, FINISHED, CANCELLED, UNKNOWN
}
