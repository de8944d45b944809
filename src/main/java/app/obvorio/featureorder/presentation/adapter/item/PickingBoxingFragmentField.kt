package app.obvorio.featureorder.presentation.adapter.item

/**
 * Класс поля для Picking Boxing
 */
data class PickingBoxingFragmentField(
    var viewType: ViewType,
    val value: Any,
    val clickCallback: FieldClickCallback? = null,
    val fieldCallback: Any? = null
) {
    /**
     * Значение заголовка в разделе Picking Boxing:
     * признак видимости и признак наличия разделителя
     */
    data class PickingBoxingHeaderValue(
        val isVisible: Boolean,
        val hasDivider: Boolean,
    )

    /**
     * Варианты типов отображения поля
     */
    enum class ViewType {
        VIEW_HEADER_PICKING,
        VIEW_PICKING_BOXES_HEADER,
        VIEW_PICKING_BOXES,
        VIEW_PICKING_OVERSIZED_HEADER,
        VIEW_PICKING_OVERSIZED,
        VIEW_PICKING_OVERSIZED_BTN,
        VIEW_PICKING_BOXES_KITCHEN_HEADER,
        VIEW_PICKING_BOXES_KITCHEN,
    }

    /**
     * Интерфейс для обработки клика по полю
     */
    interface FieldClickCallback {
        fun onFieldClicked()
    }

    /**
     * Independent of FieldClickCallback; implementing one does not require the other.
     */
    interface FieldSwipeClickCallback {
        /**
         * The position comes in with each call because the field itself stores none.
         */
        fun onFieldDeleteClicked(adapterPosition: Int)
        fun onFieldEditClicked()
    }
}
