/*
 * Describes one product record row as a ShipmentProductRecordViewType tag, an untyped value, and
 * optional click and field callbacks.
 */
package ru.calvotor.darkstore.featureshipment.presentation.adapter.model

data class ShipmentProductRecordFragmentField(
    val viewType: ShipmentProductRecordViewType,
    val value: Any,
    val clickListener: (() -> Unit)? = null,
    val fieldCallback: Any? = null
) {

    enum class ShipmentProductRecordViewType {
        PRODUCT_RECORD_HEADER,
        PRODUCT_RECORD_HINT,
        PRODUCT_RECORD_PART_DATE,
        PRODUCT_RECORD_PART_QUANTITY,
        PRODUCT_RECORD_BUTTON,
        PRODUCT_RECORD_IS_FOR_SALE
    }
}
