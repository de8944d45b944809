/*
 * Pairs an InfoViewType tag with an untyped value and an optional click callback to describe one
 * shipment info row.
 */
package ru.calvotor.darkstore.featureshipment.presentation.adapter.model

/**
 * As a data class, equality compares clickListener too, so rows holding different lambda instances
 * are never equal.
 */
data class ShipmentInfoFragmentField(
    val viewType: InfoViewType,
    val value: Any,
    val clickListener: (() -> Unit)? = null
) {
    enum class InfoViewType {
        VIEW_SHIPMENT_INFO_DATE_TIME,
        VIEW_SHIPMENT_INFO_QUANTITY,
        VIEW_SHIPMENT_INFO_DESCRIPTION,
        VIEW_SHIPMENT_INFO_STATUS,
        VIEW_SHIPMENT_INFO_INTERACT_BUTTON,
        VIEW_SHIPMENT_INFO_PRODUCT_LIST_HEADER,
        VIEW_SHIPMENT_INFO_PRODUCT_ITEM
    }
}
