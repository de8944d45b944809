/*
 * Wraps one shipment task row as a ShipmentTaskViewType tag, an untyped value and an optional
 * click listener.
 */
package ru.calvotor.darkstore.featureshipment.presentation.adapter.model

/**
 * Callers must cast value to whatever type the viewType implies.
 */
data class ShipmentTaskFragmentField(
    val viewType: ShipmentTaskViewType,
    val value: Any,
    val clickListener: (() -> Unit)? = null
) {

    enum class ShipmentTaskViewType {
        SHIPMENT_TASK_HEADER,
        SHIPMENT_TASK_PRODUCT_ITEM,
        SHIPMENT_TASK_BARCODE_HINT,
        SHIPMENT_TASK_BUTTON
    }
}
