/*
 * Holds one hub boxing row: a view type, an untyped value and optional callbacks, plus a nested
 * value pairing a temperature mode with box strings.
 */
package app.obvorio.featureorder.presentation.adapter.item

import app.obvorio.featureorder.domain.model.order.TemperatureMode

internal data class HubBoxingFragmentField(
    var viewType: ViewType,
    val value: Any,
    val clickCallback: FieldClickCallback? = null,
    val fieldCallback: Any? = null
) {
    enum class ViewType {
        VIEW_HUB_PICKING_HEADER,
        VIEW_HUB_PICKING_SUBHEADER,
        VIEW_HUB_PICKING_BOXES,
        VIEW_HUB_PICKING_OVERSIZED,
        VIEW_HUB_PICKING_INTERACTION,
    }

    interface FieldClickCallback {
        fun onFieldClicked()
    }

    /**
     * Unlike FieldClickCallback, delete receives the row's adapter position, while edit takes no
     * arguments.
     */
    interface FieldSwipeClickCallback {
        fun onFieldDeleteClicked(adapterPosition: Int)
        fun onFieldEditClicked()
    }

    data class HubBoxingFieldValue(
        val temperatureMode: TemperatureMode,
        val boxes: List<String>
    )
}
