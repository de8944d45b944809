/*
 * Closed set of four order states, one of them UNKNOWN.
 */
package app.obvorio.featureorder.domain.model.order

enum class OrderStatus {
    IN_PROGRESS,
    FINISHED,
    CANCELLED,
    UNKNOWN,
}
