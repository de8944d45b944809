/*
 * Three states for an order group, with UNKNOWN kept as its own value.
 */
package app.obvorio.featureorder.domain.model.task

enum class OrderGroupStatus {
    IN_PROGRESS,
    COMPLETED,
    UNKNOWN
}
