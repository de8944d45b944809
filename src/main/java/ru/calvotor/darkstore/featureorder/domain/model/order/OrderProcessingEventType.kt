package ru.calvotor.darkstore.featureorder.domain.model.order

/** Type of event in processing. */
enum class OrderProcessingEventType {
    /** Hub picking finished. */
    HUB_PICKING_FINISHED,

    /** Shipping started. */
    SHIPPING_STARTED,

    /** Shipping finished. */
    SHIPPING_FINISHED,

    /** Picking finished. */
    PICKING_FINISHED,

    /** Unknown type. */
    UNKNOWN
}
