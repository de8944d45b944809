/*
 * Order-processing event kinds: picking and shipping stages, plus UNKNOWN.
 */
package app.obvorio.featureorder.domain.model.order

enum class OrderProcessingEventType {
    HUB_PICKING_FINISHED,
    SHIPPING_STARTED,
    SHIPPING_FINISHED,
    PICKING_FINISHED,
    UNKNOWN
}
