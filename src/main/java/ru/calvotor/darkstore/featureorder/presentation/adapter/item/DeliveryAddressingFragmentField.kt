/*
 * Describes one row of the delivery addressing list: the view type picks its layout, the value
 * carries its data, and the optional callbacks carry handlers. As a data class, equality and copy
 * cover all four properties, the callbacks included.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter.item

/**
 * Field for multiply binding in DeliveryAddressingFragment. Serves as base unit for adapter
 */
data class DeliveryAddressingFragmentField(
    val viewType: DeliveryAddressingViewType,
    val value: Any,
    val clickCallback: FieldClickCallback? = null,
    val fieldCallback: Any? = null
) {
    /**
     * Each constant names one kind of row, and declaration order fixes each ordinal.
     */
    enum class DeliveryAddressingViewType {
        VIEW_ADDRESSING_HEADER,
        VIEW_ADDRESSING_PICKUP_HEADER,
        VIEW_ADDRESSING_WARNING,
        VIEW_ADDRESSING_COMMENT,
        VIEW_ADDRESSING_DUE_DATE,
        VIEW_ADDRESSING_PICKUP_DUE_DATE,
        VIEW_ADDRESSING_HOUSE,
        VIEW_ADDRESSING_TAGS,
        VIEW_ADDRESSING_DETAILS,
        VIEW_ADDRESSING_DOOR_CODE,
        VIEW_ADDRESSING_INTERACT,
        VIEW_ADDRESSING_WAREHOUSE_COMMENT,
        VIEW_ADDRESSING_WAREHOUSE,
    }

    /**
     * Click listener for a field item
     */
    fun interface FieldClickCallback {
        /**
         * Takes no arguments, so a handler must capture any row data it needs.
         */
        fun onFieldClicked()
    }
}
