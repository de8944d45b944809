/*
 * Holds one row of a boxing list as a view type, an untyped value and two optional callbacks, both
 * null by default. As a data class, equals and hashCode cover all four properties, including the
 * mutable viewType.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter.item

data class PickingBoxingFragmentField(
    var viewType: ViewType,
    val value: Any,
    val clickCallback: FieldClickCallback? = null,
    val fieldCallback: Any? = null
) {
    interface FieldClickCallback {
        fun onFieldClicked()
    }

    interface FieldSwipeClickCallback {
        fun onFieldEditClicked()
        fun onFieldDeleteClicked(position: Int)
    }

    /**
     * Header payload with visibility and divider flags and an optional name that defaults to null.
     */
    data class PickingBoxingHeaderValue(
        val isVisible: Boolean,
        val hasDivider: Boolean,
        val name: String? = null
    )

    enum class ViewType {
        VIEW_HEADER_PICKING,
        VIEW_PICKING_BOXES_HEADER,
        VIEW_PICKING_BOXES,
        VIEW_PICKING_OVERSIZED_HEADER,
        VIEW_PICKING_OVERSIZED,
        VIEW_PICKING_OVERSIZED_BTN,
        VIEW_PICKING_BOXES_KITCHEN_HEADER,
        VIEW_PICKING_BOXES_PARTNER_HEADER,
        VIEW_PICKING_BOXES_UNKNOWN_PARTNER_HEADER,
        VIEW_PICKING_BOXES_KITCHEN,
    }
}
