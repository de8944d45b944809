/*
 * Lists the states an assignment task can be in, including UNKNOWN.
 */
package ru.calvotor.darkstore.featureassignment.domain.model

enum class AssignmentTaskStatus {
    PENDING, RUNNING, POST_PROCESSING, FINISHED, UNKNOWN
}
