/*
 * Tags an untyped value with a view type and optional callbacks; the generated data-class equality
 * compares all four properties.
 */
package app.obvorio.featureorder.presentation.adapter.item

data class HubPickingBagFragmentField(
    var viewType: ViewType,
    val value: Any,
    val clickCallback: FieldClickCallback? = null,
    val fieldCallback: Any? = null
) {
    interface FieldClickCallback {
        fun onFieldClicked()
    }

    /**
     * Declaration order fixes each constant's ordinal value.
     */
    enum class ViewType {
        VIEW_HUB_PICKING_HEADER,
        VIEW_HUB_PICKING_SUBHEADER,
        VIEW_HUB_PICKING_BAGS,
        VIEW_HUB_PICKING_INTERACTION
    }
}
