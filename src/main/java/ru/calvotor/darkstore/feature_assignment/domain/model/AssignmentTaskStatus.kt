/*
 * Five lifecycle states an assignment task can be in.
 */
package ru.calvotor.darkstore.feature_assignment.domain.model

enum class AssignmentTaskStatus {
    PENDING,
    RUNNING,
    POST_PROCESSING,
    FINISHED,
    UNKNOWN
}
