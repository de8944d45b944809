/*
 * Describes one picking row as a view type, an untyped value and two optional callbacks. As a data
 * class, equals and hashCode use all four, so reassigning viewType changes the hash.
 */
package app.obvorio.featureorder.presentation.adapter.item

/**
 * Класс поля для Picking
 */
data class PickingFragmentField(
    var viewType: PickingViewType,
    val value: Any,
    val clickCallback: FieldClickCallback? = null,
    val fieldCallback: Any? = null
) {

    /**
     * Варианты типов отображения поля
     */
    enum class PickingViewType {
        VIEW_HEADER_PICKING,
        VIEW_PICKING_WARNING,
        VIEW_PARTNER_PICKING_WARNING,
        VIEW_PICKING_COMMENT,
        VIEW_PICKING_ITEM,
        VIEW_PICKING_HUB_BOX,
        VIEW_PICKING_HUB_TEMP_MODE,
        VIEW_PICKING_HUB_OVERSIZED,
        VIEW_PICKING_PROMOS,
    }

    /**
     * Интерфейс для обработки клика по полю
     */
    interface FieldClickCallback {
        fun onFieldClicked()
    }

    /**
     * Swipe actions: delete receives the row's adapter position, while edit takes no argument.
     */
    interface FieldSwipeClickCallback {
        fun onFieldDeleteClicked(adapterPosition: Int)
        fun onFieldEditClicked()
    }
}
