/*
 * One row of the product receiving list: viewType picks the control, and value holds its data
 * untyped, to be cast according to viewType. Being a data class, equality also compares both
 * callbacks, so rows with equal data but different callback instances are unequal.
 */
package app.obvorio.featuresupply.presentation.adapter.item

/**
 * Модель списка контролов списка по товара для приемки товара
 * */
data class ProductRecordFragmentField(
    val viewType: ProductRecordViewType,
    val value: Any?,
    val clickCallback: FieldClickCallback? = null,
    val fieldCallback: Any? = null,
) {
    enum class ProductRecordViewType {
        VIEW_PRODUCT_RECORD_TITLE,
        VIEW_PRODUCT_RECORD_QUANTITY_ORDERED,
        VIEW_PRODUCT_RECORD_SHORTAGE,
        VIEW_PRODUCT_RECORD_PART_DATE,
        VIEW_PRODUCT_RECORD_PART_QUANTITY,
        VIEW_PRODUCT_RECORD_BUTTON_ADD_PART,
        VIEW_PRODUCT_RECORD_BUTTON_ADD_PART_AND_CANCEL_SUPPLY,
        VIEW_PRODUCT_RECORD_HINT,
        VIEW_OVERSIZE_RECORD_TITLE,
        VIEW_OVERSIZE_RECORD_QUANTITY_ORDERED,
        VIEW_OVERSIZE_RECORD_QUANTITY_INPUT,
        VIEW_OVERSIZE_RECORD_BUTTON_CANCEL
    }

    /**
     * Интерфейс для обработки нажатиий на контол в списке
     * */
    interface FieldClickCallback {
        /**
         * Takes no arguments, so each implementation must already know which row it serves.
         */
        fun onFieldClicked()
    }
}
