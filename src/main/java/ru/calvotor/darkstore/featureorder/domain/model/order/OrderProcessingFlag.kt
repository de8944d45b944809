package ru.calvotor.darkstore.featureorder.domain.model.order

/** Flag of order processing. */
enum class OrderProcessingFlag {
    /** Customer first order. */
    CUSTOMER_FIRST_ORDER,

    /** Order belongs to CROSS_DOCKING_WAVES. */
    CROSS_DOCKING_WAVES,

    /** Client pick up. */
    IS_CLIENT_PICK_UP,

    /** Unknown processing flag. */
    UNKNOWN
}
