/*
 * Models one row of the product defect screen, pairing a view type with an optional payload,
 * callback and editable flag.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter.item

data class SupplyProductDefectFragmentField(
    val viewType: ViewType,
    val value: Any? = null,
    val fieldCallback: DefectValueCallback? = null,
    val isEditable: Boolean = false
) {

    interface DefectValueCallback {
        fun onQuantityChanged(quantity: Int)

        /**
         * Takes a list of indexes, so several weight entries can be removed in one call.
         */
        fun onDeleteWeightItem(indexes: List<Int>)
    }

    enum class ViewType {
        BARCODE,
        HEADER,
        SHORTAGE,
        QUANTITY_PIECE,
        QUANTITY_WEIGHT,
        BUTTON,
        HINT
    }
}
