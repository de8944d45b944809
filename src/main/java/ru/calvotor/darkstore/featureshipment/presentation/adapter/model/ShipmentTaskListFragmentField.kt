/*
 * Represents a shipment task list row, either a subheader or a task item, with an untyped value
 * and an optional click listener.
 */
package ru.calvotor.darkstore.featureshipment.presentation.adapter.model

data class ShipmentTaskListFragmentField(
    val viewType: ShipmentListViewType,
    val value: Any,
    val clickListener: (() -> Unit)? = null
) {

    enum class ShipmentListViewType {
        SHIPMENT_LIST_SUBHEADER,
        SHIPMENT_LIST_TASK_ITEM
    }
}
