/*
 * Lists six task statuses, from PENDING to UNKNOWN, as plain values.
 */
package ru.calvotor.darkstore.featurewriteoff.domain.model

enum class WriteOffTaskStatus {
    PENDING,
    RUNNING,
    POST_PROCESSING,
    FINISHED,
    CANCELED,
    UNKNOWN
}
